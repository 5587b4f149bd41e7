/* Stand-in for the workflow engine's Role class: the engine is a host program that can't be had here. */
package com.synchrobit.synchroflow.organization.orgClass;

public class Role {
    private long rid;
    private String rname;

    public long getRid() {
        return rid;
    }
    public void setRid(long rid) {
        this.rid = rid;
    }
    public String getRname() {
        return rname;
    }
    public void setRname(String rname) {
        this.rname = rname;
    }
}
