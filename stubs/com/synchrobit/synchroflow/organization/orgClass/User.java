/* Stand-in for the workflow engine's User class: the engine is a host program that can't be had here. */
package com.synchrobit.synchroflow.organization.orgClass;

public class User {
    private long userid;
    private String username;
    private String uname;
    private String email;
    private String userpassword;

    public long getUserid() {
        return userid;
    }
    public void setUserid(long userid) {
        this.userid = userid;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getUname() {
        return uname;
    }
    public void setUname(String uname) {
        this.uname = uname;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getUserpassword() {
        return userpassword;
    }
    public void setUserpassword(String userpassword) {
        this.userpassword = userpassword;
    }
}
