/* Stand-in for the workflow engine's organization interface AuthIfc: the engine is a host program
 * that can't be had here. It declares the methods the engine calls on Authentication. */
package com.synchrobit.synchroflow.organization;

import com.synchrobit.synchroflow.organization.orgClass.Level;
import com.synchrobit.synchroflow.organization.orgClass.Organization;
import com.synchrobit.synchroflow.organization.orgClass.Role;
import com.synchrobit.synchroflow.organization.orgClass.User;

import java.util.List;

public interface AuthIfc {
    public String authenticate(String userName, String password) throws Exception;
    public User getUser(String userName) throws Exception;
    public User getUser(long userId) throws Exception;
    public int getUserId(String userName);
    public String[][] getUserNameAndEmail(String userID);
    public List getAllUser() throws Exception;
    public long getRootId() throws Exception;
    public Organization getOrganization(long organizationId) throws Exception;
    public List getNextOrganization(long organizationId) throws Exception;
    public Organization getUpperOrg(long organizationId) throws Exception;
    public List userListInOrganization(long organizationId) throws Exception;
    public List getOrgLead(long organizationId) throws Exception;
    public List getUserOrg(long userId);
    public long getRootRId() throws Exception;
    public Role getRole(long roleId) throws Exception;
    public List getNextRole(long roleId) throws Exception;
    public Role getUpperRole(long roleId) throws Exception;
    public List userListInRole(long roleId) throws Exception;
    public List getUserRole(long userId) throws Exception;
    public Level getLevel(long levelId) throws Exception;
    public List getAllLevel() throws Exception;
    public List getUpperLevel(long levelId) throws Exception;
    public List getLowerLevel(long levelId) throws Exception;
    public Level getUserLevel(long userId) throws Exception;
    public List userListInLevel(long levelId) throws Exception;
    public boolean changePassword(String username, String newPass);
}
