/* Example standing in for the workflow engine, a host program that can't be had here: it does the host's part.
 * It creates new Authentication() as an AuthIfc, calls the method named by its first argument with the
 * remaining arguments (a number where the parameter is a long) and prints what comes back, e.g.
 * "authenticate alice secret" or "getNextOrganization 10". */
package com.synchrobit.synchroflow.organization;

import com.galvatro.workflow.orgIfc.Authentication;
import com.synchrobit.synchroflow.organization.orgClass.Level;
import com.synchrobit.synchroflow.organization.orgClass.Organization;
import com.synchrobit.synchroflow.organization.orgClass.Role;
import com.synchrobit.synchroflow.organization.orgClass.User;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class HostExample {
    public static void main(String[] args) throws Exception {
        AuthIfc auth = new Authentication();
        Method chosen = null;
        Object[] values = null;
        for (Method m : AuthIfc.class.getMethods()) {
            Class[] types = m.getParameterTypes();
            if (!m.getName().equals(args[0]) || types.length != args.length - 1) {
                continue;
            }
            try {
                Object[] v = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    v[i] = types[i] == long.class ? (Object) Long.valueOf(args[i + 1]) : args[i + 1];
                }
                if (chosen == null || Arrays.asList(types).contains(long.class)) {
                    chosen = m;
                    values = v;
                }
            } catch (NumberFormatException e) {
            }
        }
        if (chosen == null) {
            System.out.println("no AuthIfc method " + String.join(" ", args));
            return;
        }
        Object result = chosen.invoke(auth, values);
        if (result instanceof List) {
            for (Object item : (List) result) {
                System.out.println(show(item));
            }
        } else {
            System.out.println(show(result));
        }
    }

    static String show(Object o) {
        if (o instanceof User) {
            User u = (User) o;
            return "User id=" + u.getUserid() + " login=" + u.getUsername() + " name=" + u.getUname()
                    + " email=" + u.getEmail() + " password=" + u.getUserpassword();
        }
        if (o instanceof Organization) {
            Organization org = (Organization) o;
            return "Organization id=" + org.getOid() + " name=" + org.getOname();
        }
        if (o instanceof Role) {
            Role r = (Role) o;
            return "Role id=" + r.getRid() + " name=" + r.getRname();
        }
        if (o instanceof Level) {
            Level l = (Level) o;
            return "Level id=" + l.getId() + " name=" + l.getLevelName() + " number=" + l.getLevelNumber();
        }
        if (o instanceof String[][]) {
            return Arrays.deepToString((String[][]) o);
        }
        return String.valueOf(o);
    }
}
