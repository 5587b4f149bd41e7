/*
 * Implements AuthIfc by querying people, organizations, roles and levels from a relational
 * database over JDBC and mapping rows into User, Organization, Role and Level objects. The
 * constructor reads connection settings through the shared PropertyFileReader. Each query method
 * opens a connection on first use when conn is null and reuses it afterwards. Single-item lookups
 * scroll to the last row and accept the result only when exactly one row matched, while list
 * lookups return null rather than an empty list when nothing matched. Most methods catch
 * exceptions, print them and return null, -1 or false, and several build on getUser, getRole or
 * getLevel.
 */
package com.galvatro.workflow.orgIfc;

import com.synchrobit.synchroflow.organization.AuthIfc;
import com.synchrobit.synchroflow.organization.orgClass.Level;
import com.synchrobit.synchroflow.organization.orgClass.Organization;
import com.synchrobit.synchroflow.organization.orgClass.Role;
import com.synchrobit.synchroflow.organization.orgClass.User;
import com.synchrobit.synchroflow.util.encrypt.BASE64Encoder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Authentication implements AuthIfc{
    
    private String URL;
    private String driver;
    private String userName;
    private String passWord;
    /**
     * Shared by every query method; set by getConnection and then reused by all later queries.
     */
    private java.sql.Connection conn;   
         
    /**
     * Reads the url, driver, userName and password keys from the file named by the org.properties
     * system property, or a built-in default path when that property is unset.
     */
    public Authentication(){
        PropertyFileReader p = PropertyFileReader.getInstance();
        // LoadFile returns false for a missing or unreadable file, and the four settings then stay
        // null, so the first getConnection fails and conn stays null.
        if(p.LoadFile(System.getProperty("org.properties", "D:/workspace/galvatro/org.properties"))){
              URL=p.getPropertyValues("url");
              driver=p.getPropertyValues("driver");
              userName=p.getPropertyValues("userName");
              passWord=p.getPropertyValues("password");
        }   
           
    }
    
    /**
     * Only replaces the stored URL; it takes effect the next time getConnection runs, so an
     * already open conn keeps pointing at the old database.
     */
    public void setURL(String url){
        this.URL=url;
    }
    
    /**
     * Loads the driver class by name, opens a new connection, stores it in conn and returns it.
     * Each call opens a fresh connection and overwrites conn. On any failure the trace is printed
     * and the previous conn value, possibly null, is returned.
     */
    public Connection getConnection(){
      try{
     
      Class.forName(driver);
      conn=java.sql.DriverManager.getConnection(URL,userName,passWord);
      }
     catch(Exception exc){
       exc.printStackTrace();  
    }
     return conn;
    }
    
    /**
     * Looks up a person by login number (VC_NUMBER) with a bound parameter. Unlike most methods
     * here, it lets SQL errors propagate to the caller. The statement is closed in finally on
     * every path.
     */
    public User getUser(String userName) throws Exception {
        if(conn==null){
            conn=getConnection();
        }
        
        String sqlStr = "select * from PUB_T_PERSON where VC_NUMBER= ? ";
        // A scroll-insensitive result set is required so that last() and first() can move the
        // cursor backwards to count rows.
        PreparedStatement st = conn.prepareStatement(sqlStr, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        try{
        st.setString(1, userName);
        System.out.println("getUser : " + sqlStr);
        ResultSet rs = st.executeQuery();
        // last() followed by getRow() yields the row count. For example, two matching rows give 2
        // and the method returns null, and an empty result gives 0.
        rs.last();
        if(rs.getRow()==1){
            rs.first();
            User returnUser=new User();
            returnUser.setUserid(rs.getLong("N_ID"));
            returnUser.setUsername(rs.getString("VC_NUMBER"));
            returnUser.setEmail(rs.getString("VC_MAIL$NAME"));
            returnUser.setUname(rs.getString("VC_NAME"));
            returnUser.setUserpassword(rs.getString("VC_PWD"));
            return returnUser;
        }else{
            return null;
        }
        }finally{
            st.close();
        }
    }

    /**
     * Returns the person's id narrowed to int by the cast, or -1 when no single user matched or
     * the lookup threw.
     */
    public int getUserId(String userName) {
        try {
            User user = this.getUser(userName);
            if(user==null) {
                return -1;
            } else {
                return (int)(user.getUserid());
            }
        } catch(Exception exp) {
            exp.printStackTrace();
            return -1;
        }
    }
    /**
     * Parses userID as a long, and a NumberFormatException is caught here and yields null. Returns
     * a one-by-two array with the display name at [0][0] and the email at [0][1], or null when
     * there is no user.
     */
    public String[][] getUserNameAndEmail(String userID){
        try {
            User user = this.getUser(Long.parseLong(userID));
            if(user==null) {
                return null;
            } else {
                String [][]temp =new String[1][2];
                temp[0][0]=user.getUname();
                temp[0][1]=user.getEmail();
                return temp;
            }
        } catch(Exception exp) {
            exp.printStackTrace();
            return null;
        }
        
        
    }

    /**
     * Returns "YES" when the stored VC_PWD equals the given password exactly, and "PASSWORD ERROR"
     * when the user exists but the passwords differ. Returns "NO" when the user is missing or any
     * exception occurs.
     */
    public String authenticate(String userName , String password) throws Exception {
        try {
            User rightUser = this.getUser(userName);
            if(rightUser==null) {
                return "NO";
            } else {
                String rightpassword=rightUser.getUserpassword();
                // compareTo throws NullPointerException when either password is null, and the
                // catch turns that into "NO".
                if(rightpassword.compareTo(password)!=0){
                    return "PASSWORD ERROR";
                }else{
                    return "YES";
                }
            }
        } catch(Exception exp) {
            exp.printStackTrace();
            return "NO";
        }
    }
    
    /**
     * Same row-to-User mapping as the lookup by name, but keyed on N_ID. Every exception is caught
     * here and yields null.
     */
    public User getUser(long userId) throws Exception {
        if(conn==null){
            conn=getConnection();
        }
       try{
        String sqlStr = "select * from PUB_T_PERSON where N_ID="+userId+" ";
	System.out.println("getUser by ID : " + sqlStr); 
        Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        
        ResultSet rs = st.executeQuery(sqlStr);
        
        rs.last();
        if(rs.getRow()==1){
            rs.first();
            User returnUser=new User();
                 
            returnUser.setUserid(rs.getLong("N_ID"));
            returnUser.setUname(rs.getString("VC_NAME"));
            returnUser.setUsername(rs.getString("VC_NUMBER"));
            returnUser.setEmail(rs.getString("VC_MAIL$NAME"));
            returnUser.setUserpassword(rs.getString("VC_PWD"));
            return returnUser;
        }else{
            return null;
        }
    }
    catch(Exception exc){
        exc.printStackTrace();
        return null;
    }    
 }
   
    /**
     * Maps every row of PUB_T_PERSON into a User, or returns null when the table is empty or the
     * query fails.
     */
    public List getAllUser() throws Exception{
        List userList=new ArrayList();
        if(conn==null){
            conn=getConnection();
        }
       try{
       String sqlStr = "select * from PUB_T_PERSON";
       System.out.println("getaLLUser : " + sqlStr); 
       Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       
       ResultSet rs = st.executeQuery(sqlStr); 
       rs.last(); 
       // Counting the rows first is what makes an empty table return null instead of an empty
       // list.
       if(rs.getRow()<=0){
           return null;
       }
       // last() left the cursor on the final row, so it must be rewound; otherwise next() would
       // return false at once and the list would stay empty.
       rs.beforeFirst();   
       while(rs.next()){  
               User returnUser=new User();
               returnUser.setUserid(rs.getLong("N_ID"));
               returnUser.setUname(rs.getString("VC_NAME"));
               returnUser.setUsername(rs.getString("VC_NUMBER"));
               returnUser.setUserpassword(rs.getString("VC_PWD"));
               returnUser.setEmail(rs.getString("VC_MAIL$NAME"));
           userList.add(returnUser);
           }  
           return userList;
    } 
 catch(Exception exc){
     exc.printStackTrace();
     return null;
 }    

  }    

    /**
     * Returns N_ID of the single PUB_T_ORG$MAN row flagged '*'. The initial -1 is kept when no
     * row, several rows, or an error occurs.
     */
    public long getRootId() throws Exception{
        long rootId=-1;
        if(conn==null){
           conn=getConnection();    
        }
      try{
       String sqlStr = "select * from PUB_T_ORG$MAN where VC_FLAG='*'";
       System.out.println("getRootId : " + sqlStr);     
       Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       ResultSet rs = st.executeQuery(sqlStr);
       rs.last();
       if(rs.getRow()==1){
           rs.first();
           rootId=rs.getLong("N_ID");        
       }  
     }
      catch(Exception exc){
          exc.printStackTrace();
      }

        return rootId;
    }
    
    /**
     * Reads the organization id and name from the PUB_V_ORG$DEP view, and returns null unless
     * exactly one row matched.
     */
    public Organization getOrganization(long organizationId) throws Exception{
        if(conn==null){
            conn=getConnection();
        }
       try{
        String sqlStr="select * from PUB_V_ORG$DEP where N_ID="+organizationId+" ";
        System.out.println("getOrg : " + sqlStr); 
        Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       
        ResultSet rs = st.executeQuery(sqlStr);
        rs.last();
        if(rs.getRow()==1){
            rs.first();      
            Organization returnOrg=new Organization();
            returnOrg.setOid(rs.getLong("N_ID"));
            returnOrg.setOname(rs.getString("VC_NAME"));
            return returnOrg; 
        }
        else{
            return null;
    }
 }
    catch(Exception exc){
        exc.printStackTrace();
        return null;
 }

  }

 /**
  * Uses a self-join of the view: rows b are children whose VC_PAR$ORGID equals the parent's VC_ID,
  * where the parent is selected by N_ID. Returns null when the organization has no children.
  */
 public List getNextOrganization(long organizationId) throws Exception{
      List orgList=new ArrayList();
      if(conn==null){
          conn=getConnection();
      }   
     try{
      String sqlStr="select b.* from PUB_V_ORG$DEP a,PUB_V_ORG$DEP b where b.VC_PAR$ORGID=a.vc_id and a.N_ID="
               +organizationId;
       System.out.println("getNxtOrg : " + sqlStr); 
       Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       
       ResultSet rs = st.executeQuery(sqlStr);
       rs.last();
       if(rs.getRow()<=0){
           return null;
       }
       rs.beforeFirst();   
       while(rs.next()){  
               Organization returnOrg=new Organization();
               returnOrg.setOid(rs.getLong("N_ID"));
               returnOrg.setOname(rs.getString("VC_NAME"));
               orgList.add(returnOrg); 
           }  
           return orgList;
    } 
 catch(Exception exc){
     exc.printStackTrace();
     return null;
 }    
    }
    /**
     * Joins people to the view on VC_ORG$ID = VC_ID. Because select * spans both tables, JDBC
     * returns the first matching column for duplicated names such as N_ID and VC_NAME, which is
     * the person's column since PUB_T_PERSON is listed first.
     */
    public List userListInOrganization(long organizationId) throws Exception{
      List userList=new ArrayList();
      if(conn==null){
          conn=getConnection();
      }
     try{
       String sqlStr="select * from PUB_T_PERSON a,PUB_V_ORG$DEP b where a.VC_ORG$ID =b.VC_ID AND b.N_ID= "
               +organizationId+" ";
       System.out.println("UserlstInOrg : " + sqlStr); 
       Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       
       ResultSet rs = st.executeQuery(sqlStr);
       rs.last();
       if(rs.getRow()<=0){
           return null;
       }
       rs.beforeFirst();
           while(rs.next()){   
               User returnUser=new User();
               returnUser.setUserid(rs.getLong("N_ID"));
               returnUser.setUname(rs.getString("VC_NAME"));
               returnUser.setUsername(rs.getString("VC_NUMBER"));
               returnUser.setUserpassword(rs.getString("VC_PWD"));
               returnUser.setEmail(rs.getString("VC_MAIL$NAME"));
           userList.add(returnUser);
           
           }   
           return userList;
    } 
 catch(Exception exc){
     exc.printStackTrace();
     return null;
 }    
  }

   /**
    * Fixed id of the root role; getRole compares against it.
    */
   public long getRootRId() throws Exception{
       return 1;
   }

   /**
    * The root id is answered without touching the database, using a fixed name. Any other id is
    * read from SYS_T_ROLE, and null is returned unless exactly one row matched.
    */
   public Role getRole(long roleId) throws Exception{
       if(roleId==getRootRId()){
           Role returnRole = new Role();
           returnRole.setRid(getRootRId());
           returnRole.setRname("根");
           return returnRole;
       }
       if(conn==null){
           conn=getConnection();
       }
      try{
       String sqlStr="select * from SYS_T_ROLE where N_ID=? ";
       PreparedStatement st = conn.prepareStatement(sqlStr, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       st.setLong(1, roleId);
       ResultSet rs = st.executeQuery();
       rs.last();
       if(rs.getRow()==1){
           rs.first();
           Role returnRole=new Role();
           returnRole.setRid(rs.getLong("N_ID"));
           returnRole.setRname(rs.getString("VC_ROLE$NAME"));
           return returnRole;
       }else{
           return null;
       }
    }
    catch(Exception exc){
        exc.printStackTrace();
        return null;
    }
  }

  /**
   * A child role is one whose vc_flag text equals the parent id; for example, roleId 5 matches
   * vc_flag '5'. Returns null when no role matches.
   */
  public List getNextRole(long roleId) throws Exception{
      List roleList=new ArrayList();
      if(conn==null){
          conn=getConnection();
      }   
     try{
       String sqlStr= "select * from SYS_T_ROLE where vc_flag ='"+roleId+"'";
       Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       ResultSet rs = st.executeQuery(sqlStr);
       rs.last();
       if(rs.getRow()<=0){
           return null;
       }   
       rs.beforeFirst();
           while(rs.next()){
               Role returnRole=new Role();
               returnRole.setRid(rs.getLong("N_ID"));
               returnRole.setRname(rs.getString("VC_ROLE$NAME"));
          roleList.add(returnRole);
           }
           return roleList;
    } 
 catch(Exception exc){
     exc.printStackTrace();
     return null;
 }    
 
  }

  /**
   * Walks person to user-role link to role through their VC_ID keys and filters on the role's
   * N_ID. Only a.* is selected, so the column names map to the person table.
   */
  public List userListInRole(long roleId) throws Exception{
      List userList=new ArrayList();
      if(conn==null){
          conn=getConnection();
      }     
     try{
      String sqlStr="select a.* from pub_t_person a,sys_t_user$role b,sys_t_role c where a.vc_id=b.vc_user$id and b.vc_role$id= c.vc_id and c.n_id="+roleId;
       System.out.println("UserlstInRole : " + sqlStr); 
       Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       
       ResultSet rs = st.executeQuery(sqlStr);
       rs.last();
       if(rs.getRow()<=0){
           return null;
       }
       rs.beforeFirst();
           while(rs.next()){    
               User returnUser=new User();
               returnUser.setUserid(rs.getLong("N_ID"));
               returnUser.setUname(rs.getString("VC_NAME"));
               returnUser.setUsername(rs.getString("VC_NUMBER"));
               returnUser.setUserpassword(rs.getString("VC_PWD"));
               returnUser.setEmail(rs.getString("VC_MAIL$NAME"));
           userList.add(returnUser);
           }   
           return userList;
    } 
 catch(Exception exc){
     exc.printStackTrace();
     return null;
 }    
  }
  
  /**
   * Reads every level id and then calls getLevel for each one, so each entry costs a second query.
   * An entry is null when getLevel finds no single row.
   */
  public List getAllLevel() throws Exception{
      List levelList=new ArrayList();
      if(conn==null){
          conn=getConnection();
      }
     try{
          String sqlStr="select * from Level";
          Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
          ResultSet rs = st.executeQuery(sqlStr);
          rs.last();
          if(rs.getRow()<=0){
              return null;
          }
          rs.beforeFirst();
          while(rs.next()){
              // The int id is widened to long for the getLevel call.
              Level returnLevel=getLevel(rs.getInt("id"));
              levelList.add(returnLevel);
          }
          return levelList;
  } 
  catch(Exception exc){
      exc.printStackTrace();
      return null;
    }
  }
  /**
   * Collects emp_code values from Emp for the given level and resolves each through getUser(long)
   * against PUB_T_PERSON. A code without exactly one person row adds null to the list.
   */
  public List userListInLevel(long levelId) throws Exception{
      List userList=new ArrayList();
      if(conn==null){
          conn=getConnection();
      }
      try{
      String sqlStr="select emp_code from Emp where level=? ";
      PreparedStatement st = conn.prepareStatement(sqlStr, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      st.setLong(1, levelId);
      ResultSet rs = st.executeQuery();
      rs.last();
      if(rs.getRow()<=0){
          return null;
      }
      rs.beforeFirst();
          while(rs.next()){
              User user=getUser(rs.getLong("emp_code"));
              userList.add(user);
          }
          return userList;
    } 
 catch(Exception exc){
     exc.printStackTrace();
     return null;
 }    
  }

  /**
   * Base64-encodes the new password's bytes, taken in the platform default charset, and writes the
   * result to Emp.password for the given username. A null newPass throws before the try block.
   * Returns true even when no row was updated; false is returned only on an exception.
   */
  public boolean changePassword(String username , String newPass){
      BASE64Encoder baseEncoder=new BASE64Encoder();
      byte[] bpassword=newPass.getBytes();
      String encodedPassword=baseEncoder.encodeBuffer(bpassword);
      if(conn==null){
          conn=getConnection();
      }
      try{
       String sqlStr="update Emp set password =? where username =? ";
       PreparedStatement st = conn.prepareStatement(sqlStr, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       st.setString(1, encodedPassword);
       st.setString(2, username);
       st.executeUpdate();
       
      }
      catch(Exception exc){
        exc.printStackTrace();
        return false; 
      }
      return true;
  }

  /**
   * Selects the Dep rows whose dep_code matches the employee's dep_code and maps dep_code and
   * dep_name. Returns null when none match.
   */
  public List getUserOrg(long userId){
      List orgList=new ArrayList();
      if(conn==null){
          conn=getConnection();
      }   
     try{
     String sqlStr="select * from Dep where dep_code in (select dep_code from Emp where emp_code ="+userId+")";
      Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      ResultSet rs = st.executeQuery(sqlStr);
      rs.last();
      if(rs.getRow()<=0){
          return null;
      }
      rs.beforeFirst();   
      while(rs.next()){
              Organization returnOrg=new Organization();
              returnOrg.setOid(rs.getLong("dep_code"));
              returnOrg.setOname(rs.getString("dep_name"));
              orgList.add(returnOrg);
      }
      return orgList;
    } 
 catch(Exception exc){
     exc.printStackTrace();
     return null;
 }    
  }

  /**
   * Selects the Role rows whose id matches the employee's roleId, or returns null when none match.
   */
  public List getUserRole(long userId) throws Exception{
      List roleList=new ArrayList();
      if(conn==null){
          conn=getConnection();
      }
    try{
     String sqlStr="select * from Role where id in (select roleId from Emp where emp_code ="+userId+")";
     Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
     ResultSet rs = st.executeQuery(sqlStr);
     rs.last();
     if(rs.getRow()<=0){
         return null;
     }    
     rs.beforeFirst();
         while(rs.next()){
            Role returnRole=new Role();
            returnRole.setRid(rs.getLong("id"));
            returnRole.setRname(rs.getString("name"));
            roleList.add(returnRole);
         } 
         return roleList;
    } 
 catch(Exception exc){
     exc.printStackTrace();
     return null;
 }  

  }

  /**
   * Reads dep_leader for the department and resolves each leader through getUser(long). Each
   * resolution is a separate query, and null is added when no single person matches.
   */
  public List getOrgLead(long organizationId) throws Exception{
      List userList=new ArrayList();
      if(conn==null){
          conn=getConnection();   
      }
      try{
      String sqlStr="select dep_leader from Dep where dep_code="+organizationId+" ";
      Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      ResultSet rs = st.executeQuery(sqlStr); 
      rs.last();
      if(rs.getRow()<=0){
          return null;
      }    
      rs.beforeFirst();
          while(rs.next()){   
              User user=getUser(rs.getLong("dep_leader"));
              userList.add(user);
          } 
          return userList;
    } 
 catch(Exception exc){
     exc.printStackTrace();
     return null;
 }    
  }

  /**
   * Finds the parent department through a parent_code subquery, and returns null unless exactly
   * one row matched.
   */
  public Organization getUpperOrg(long organizationId) throws Exception{
      if(conn==null){
          conn=getConnection();
      }   
      try{
        String sqlStr="select * from Dep where dep_code in (select parent_code from Dep where dep_code ="+organizationId+" )";
        Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ResultSet rs = st.executeQuery(sqlStr);
        rs.last();
        if(rs.getRow()==1){
            rs.first();
            Organization returnOrg=new Organization();
            returnOrg.setOid(rs.getLong("dep_code"));
            returnOrg.setOname(rs.getString("dep_name"));
            return returnOrg;
        }else{
            return null;
        }
     } 
  catch(Exception exc){   
         exc.printStackTrace();
         return null;
  }    

  }
  /**
   * Reads upRole and delegates to getRole. For example, an upRole of 1 returns the built-in root
   * role without a second query.
   */
  public Role getUpperRole(long roleId) throws Exception{
      if(conn==null){
          conn=getConnection();
      }   
     try{
            String sqlStr="select upRole from Role where id="+roleId+" ";
            Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = st.executeQuery(sqlStr);
            rs.last();
            if(rs.getRow()==1){
                rs.first();
                return getRole(rs.getLong("upRole"));
            }else{
                return null;
            }
  } 
  catch(Exception exc){
      exc.printStackTrace();
      return null;
  }     
  }
  /**
   * Stores the id as a string on Level, and copies the name and the numeric rank from the name and
   * number columns.
   */
  public Level getLevel(long levelId) throws Exception{   
      if(conn==null){
          conn=getConnection();
      }    
      try{
      String sqlStr ="select * from Level where id ="+levelId+" ";
      Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      ResultSet rs = st.executeQuery(sqlStr);
      rs.last();
      if(rs.getRow()==1){
          rs.first();
          Level returnLevel=new Level();
          returnLevel.setId(rs.getString("id"));
          returnLevel.setLevelName(rs.getString("name"));  
          returnLevel.setLevelNumber(rs.getInt("number"));
          return returnLevel; 
      }else{ 
          return null;
      }
  }  
  catch(Exception exc){
      exc.printStackTrace();
      return null;
  }     
  }
  /**
   * Reads the employee's level column and resolves it through getLevel; returns null unless
   * exactly one Emp row matched.
   */
  public Level getUserLevel(long userId) throws Exception{
      if(conn==null){
          conn=getConnection();
      }
    try{
        String sqlStr="select * from Emp where emp_code ="+userId+" ";
        Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ResultSet rs = st.executeQuery(sqlStr);
        rs.last();
        if(rs.getRow()==1){
            rs.first();
            return getLevel(rs.getInt("level"));
        }else{
            return null;
        }
     
  } 
  catch(Exception exc){
      exc.printStackTrace();
      return null;
    } 
  }

  /**
   * The argument is compared against number, not id. For example, with numbers 1, 3 and 5 and
   * levelId 4, every level numbered 3 is returned. When no number is smaller, the subquery yields
   * NULL, no row matches, and the result is null.
   */
  public List getUpperLevel(long levelId) throws Exception{   
      List levelList=new ArrayList();
      if(conn==null){
          conn=getConnection();
      }  
     try{
          String sqlStr="select * from Level where number =(select max(number) from level where number<"+levelId+")";
          Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
          ResultSet rs = st.executeQuery(sqlStr);
          rs.last();
          if(rs.getRow()<=0){
              return null;
          }
          rs.beforeFirst();    
          while(rs.next()){
              Level returnLevel=getLevel(rs.getInt("id"));
              levelList.add(returnLevel);
          }    
          return levelList;
  } 
  catch(Exception exc){
      exc.printStackTrace();
      return null;
    }         
  }
     /**
      * The mirror of getUpperLevel: it picks the smallest number above levelId. With numbers 1, 3
      * and 5 and levelId 4, the levels numbered 5 are returned.
      */
     public List getLowerLevel(long levelId) throws Exception{
         List levelList=new ArrayList();
         if(conn==null){
             conn=getConnection();
         }   
        try{
            String sqlStr="select * from Level where number=(select min(number) from Level where number >"+levelId+")";
            Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = st.executeQuery(sqlStr);
            rs.last();
            if(rs.getRow()<=0){
                return null;
            }   
            rs.beforeFirst();
            while(rs.next()){
                Level returnLevel=getLevel(rs.getInt("id"));
                levelList.add(returnLevel);    
            }
            return levelList;
        } 
        catch(Exception exc){
            exc.printStackTrace();
            return null;
        }     
     }
     
 /*****************************************************************************
  * test program 
  * @param args
  ***************************************************************************/
 public static void main(String[] args){
    // Connects using the properties file and runs one lookup by name, discarding both the result
    // and any exception.
    Authentication au = new Authentication();
    au.getConnection();
    try{
            au.getUser("testuser");
        }
     catch(Exception ex){
         
        }
  }
}
