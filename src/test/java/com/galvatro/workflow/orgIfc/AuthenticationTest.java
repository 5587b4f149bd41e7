/*
 * Checks Authentication against a live PostgreSQL database. rows() loads a fixed set of people,
 * organizations, roles and levels once, and the tests compare Authentication's answers with those
 * rows. The helpers printed and only are shared with PropertyFileReaderTest: printed captures what
 * a call writes to System.out, and only checks that a list has one element and returns it. Lookups
 * that find nothing are expected to answer null, or -1 from getUserId, and database failures to
 * answer "NO" or false.
 */
package com.galvatro.workflow.orgIfc;

import static org.junit.Assert.*;

import com.synchrobit.synchroflow.organization.orgClass.Level;
import com.synchrobit.synchroflow.organization.orgClass.Organization;
import com.synchrobit.synchroflow.organization.orgClass.Role;
import com.synchrobit.synchroflow.organization.orgClass.User;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/* Runs against the database that org.properties names; it replaces the rows of its tables with these. */
public class AuthenticationTest {
    /**
     * Both table sets are emptied before any insert, so each run starts from exactly these rows.
     * Alice has id 1, Head office 10, role 2 and level 1. Bob has id 2, Sales 11 under 10, role 3
     * and level 2.
     */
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

    /**
     * JUnit 4 makes a new test-class instance for each test, so a setURL call in one test never
     * reaches the au of another.
     */
    Authentication au = new Authentication();

    /**
     * Runs once for the class, not before each test, so bob's password changed by changePassword
     * stays changed for the tests after it.
     */
    @BeforeClass
    public static void rows() throws Exception {
        new Authentication().getConnection().createStatement().execute(ROWS);
    }

    static String printed(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on, so all output is in buffer before it is read, and the finally block
        // restores System.out even when run throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    static Object only(List list) {
        // A null list fails here as well, with a NullPointerException from size(), so each use of
        // only also asserts a non-null result.
        assertEquals(1, list.size());
        return list.get(0);
    }

    @Test
    public void connect() throws Exception {
        assertTrue(au.getConnection().isValid(2));
        // Later getConnection calls are expected to use the URL given to setURL.
        au.setURL("jdbc:postgresql://localhost:5432/postgres");
        assertEquals("postgres", au.getConnection().getCatalog());
    }

    @Test
    public void logIn() throws Exception {
        assertEquals("YES", au.authenticate("alice", "secret"));
        // A known login with a wrong password and an unknown login give different answers.
        assertEquals("PASSWORD ERROR", au.authenticate("alice", "wrong"));
        assertEquals("NO", au.authenticate("nobody", "secret"));
    }

    @Test
    public void userByLogin() throws Exception {
        User u = au.getUser("alice");
        assertEquals(1, u.getUserid());
        assertEquals("alice", u.getUsername());
        assertEquals("Alice", u.getUname());
        assertEquals("alice@example.com", u.getEmail());
        assertEquals("secret", u.getUserpassword());
        assertEquals(1, au.getUserId("alice"));
    }

    @Test
    public void userById() throws Exception {
        User u = au.getUser(2L);
        assertEquals("bob", u.getUsername());
        assertEquals("bob@example.com", u.getEmail());
        // The id goes in as a String and comes back as one row of name and email.
        assertArrayEquals(new String[][] {{"Bob", "bob@example.com"}}, au.getUserNameAndEmail("2"));
    }

    @Test
    public void allUsers() throws Exception {
        List users = au.getAllUser();
        assertEquals(2, users.size());
        // Expects id order: alice (1) before bob (2).
        assertEquals("alice@example.com", ((User) users.get(0)).getEmail());
        assertEquals("bob", ((User) users.get(1)).getUsername());
    }

    @Test
    public void organizationTree() throws Exception {
        // 10 is the only organization with a null parent, and 11 is its only child.
        assertEquals(10, au.getRootId());
        assertEquals("Sales", au.getOrganization(11).getOname());
        assertEquals(11, ((Organization) only(au.getNextOrganization(10))).getOid());
        Organization parent = au.getUpperOrg(11);
        assertEquals(10, parent.getOid());
        assertEquals("Head office", parent.getOname());
    }

    @Test
    public void organizationMembers() throws Exception {
        // Only alice is expected, because bob's organization 11 is a child of 10 and its members
        // don't count here.
        User member = (User) only(au.userListInOrganization(10));
        assertEquals(1, member.getUserid());
        assertEquals("alice@example.com", member.getEmail());
        assertEquals("bob", ((User) only(au.getOrgLead(11))).getUsername());
    }

    @Test
    public void userOrganizations() throws Exception {
        Organization org = (Organization) only(au.getUserOrg(2));
        assertEquals(11, org.getOid());
        assertEquals("Sales", org.getOname());
    }

    @Test
    public void roleTree() throws Exception {
        assertEquals(1, au.getRootRId());
        // ROWS gives neither SYS_T_ROLE nor Role a row 1, yet role 1 is expected as the root and
        // with this name.
        assertEquals("根", au.getRole(1).getRname());
        assertEquals("Clerk", au.getRole(3).getRname());
        assertEquals(2, ((Role) only(au.getNextRole(1))).getRid());
        assertEquals("Manager", au.getUpperRole(3).getRname());
    }

    @Test
    public void roleMembers() throws Exception {
        User member = (User) only(au.userListInRole(2));
        assertEquals(1, member.getUserid());
        assertEquals("alice@example.com", member.getEmail());
    }

    @Test
    public void userRoles() throws Exception {
        Role role = (Role) only(au.getUserRole(2));
        assertEquals(3, role.getRid());
        assertEquals("Clerk", role.getRname());
    }

    @Test
    public void levels() throws Exception {
        // The id comes back as the String "2", and the level number as an int.
        Level level = au.getLevel(2);
        assertEquals("2", level.getId());
        assertEquals("Junior", level.getLevelName());
        assertEquals(2, level.getLevelNumber());
        List all = au.getAllLevel();
        assertEquals(2, all.size());
        assertEquals("Senior", ((Level) all.get(0)).getLevelName());
        // Upper means the smaller level number: Junior (2) has Senior (1) above it.
        assertEquals("Senior", ((Level) only(au.getUpperLevel(2))).getLevelName());
        assertEquals("Junior", ((Level) only(au.getLowerLevel(1))).getLevelName());
    }

    @Test
    public void userLevels() throws Exception {
        assertEquals("Senior", au.getUserLevel(1).getLevelName());
        assertEquals("bob", ((User) only(au.userListInLevel(2))).getUsername());
    }

    @Test
    public void changePassword() throws Exception {
        assertTrue(au.changePassword("bob", "new pass"));
        ResultSet rs = au.getConnection().createStatement().executeQuery("select password from Emp where emp_code=2");
        rs.next();
        // The stored value is expected to differ from the text passed in.
        assertEquals("bmV3IHBhc3M=", rs.getString(1));
    }

    @Test
    public void authorsTestProgram() {
        // main gets null arguments and is expected to print its getUser query on PUB_T_PERSON.
        assertTrue(printed(() -> Authentication.main(null)).contains("getUser : select * from PUB_T_PERSON"));
    }

    @Test
    public void unknownLoginOrId() throws Exception {
        // getUserId returns the int -1 for an unknown login, and the other lookups return null.
        // getUpperOrg(10) is null because 10 is the root.
        assertEquals(-1, au.getUserId("nobody"));
        assertNull(au.getUser(99L));
        assertNull(au.getUserNameAndEmail("99"));
        assertNull(au.getOrganization(99));
        assertNull(au.getUpperOrg(10));
        assertNull(au.getRole(99));
        assertNull(au.getUpperRole(99));
        assertNull(au.getLevel(99));
        assertNull(au.getUserLevel(99));
    }

    @Test
    public void emptyListsAnswerNull() throws Exception {
        // No match is expected as null, not as an empty list. For example, 11 has no child
        // organization and role 3 has no child role.
        assertNull(au.getNextOrganization(11));
        assertNull(au.userListInOrganization(99));
        assertNull(au.getOrgLead(99));
        assertNull(au.getUserOrg(99));
        assertNull(au.getNextRole(3));
        assertNull(au.userListInRole(99));
        assertNull(au.getUserRole(99));
        assertNull(au.getUpperLevel(1));
        assertNull(au.getLowerLevel(2));
        assertNull(au.userListInLevel(99));
    }

    @Test
    public void databaseErrors() throws Exception {
        // A database that doesn't exist is expected to give "NO" and false, not an exception.
        au.setURL("jdbc:postgresql://localhost:5432/nosuchdb");
        assertEquals("NO", au.authenticate("alice", "secret"));
        assertFalse(au.changePassword("bob", "new pass"));
    }
}
