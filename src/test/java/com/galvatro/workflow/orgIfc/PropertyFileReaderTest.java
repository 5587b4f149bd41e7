/*
 * Checks that PropertyFileReader's main prints the four connection settings, and that a missing
 * properties file makes LoadFile return false and main print nothing.
 */
package com.galvatro.workflow.orgIfc;

import static org.junit.Assert.*;

import org.junit.Test;

public class PropertyFileReaderTest {
    @Test
    public void mainPrintsSettings() {
        assertEquals("url=jdbc:postgresql://localhost:5432/security\ndriver=org.postgresql.Driver\n"
                + "userName=security\npassword=security\n", AuthenticationTest.printed(() -> PropertyFileReader.main(null)));
    }

    @Test
    public void missingFile() {
        assertFalse(PropertyFileReader.getInstance().LoadFile("no/such/org.properties"));
        String file = System.getProperty("org.properties");
        // The org.properties system property points at a missing file only inside the try block,
        // and the finally block sets it back.
        System.setProperty("org.properties", "no/such/org.properties");
        try {
            assertEquals("", AuthenticationTest.printed(() -> PropertyFileReader.main(null)));
        } finally {
            System.setProperty("org.properties", file);
        }
    }
}
