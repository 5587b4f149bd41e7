/* Stand-in for the workflow engine's Organization class: the engine is a host program that can't be had here. */
package com.synchrobit.synchroflow.organization.orgClass;

public class Organization {
    private long oid;
    private String oname;

    public long getOid() {
        return oid;
    }
    public void setOid(long oid) {
        this.oid = oid;
    }
    public String getOname() {
        return oname;
    }
    public void setOname(String oname) {
        this.oname = oname;
    }
}
