package com.galvatro.workflow.orgIfc;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/* Runs against the database that org.properties names; it replaces the rows of its tables with these. */
public class AuthenticationTest {
    static final String ROWS =
        "delete from PUB_T_PERSON; delete from PUB_T_ORG$MAN; delete from SYS_T_ROLE; delete from SYS_T_USER$ROLE;"
        + "delete from Emp; delete from Dep; delete from Role; delete from Level;"
        + "insert into PUB_T_PERSON values (1,'p1','alice','Alice','alice@example.com','secret','o10'),"
        + " (2,'p2','bob','Bob','bob@example.com','pw','o11');"
        + "insert into PUB_T_ORG$MAN values (10,'o10','Head office',null,'*'), (11,'o11','Sales','o10',null);"
        + "insert into Dep values (10,'Head office',null,1), (11,'Sales',10,2);"
        + "insert into SYS_T_ROLE values (2,'r2','Manager','1'), (3,'r3','Clerk','2');"
        + "insert into SYS_T_USER$ROLE values ('p1','r2'), ('p2','r3');"
        + "insert into Role values (2,'Manager',1), (3,'Clerk',2);"
        + "insert into Level values (1,'Senior',1), (2,'Junior',2);"
        + "insert into Emp values (1,'alice','x',10,2,1), (2,'bob','x',11,3,2);";

    @BeforeClass
    public static void rows() throws Exception {
        new Authentication().getConnection().createStatement().execute(ROWS);
    }

    @Test
    public void logIn() throws Exception {
        Authentication au = new Authentication();
        assertEquals("YES", au.authenticate("alice", "secret"));
        assertEquals("PASSWORD ERROR", au.authenticate("alice", "wrong"));
        assertEquals("NO", au.authenticate("nobody", "secret"));
    }
}
