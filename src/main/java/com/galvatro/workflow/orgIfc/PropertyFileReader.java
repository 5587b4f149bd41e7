/*
 * Holds one process-wide Properties object behind a singleton. Callers load a file with LoadFile
 * and then read keys with getPropertyValues. Each LoadFile call replaces the previous contents, so
 * earlier values are lost even when the new load fails.
 */
package com.galvatro.workflow.orgIfc;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class PropertyFileReader {
    Properties property=null;
    static PropertyFileReader instance = new PropertyFileReader();
    private PropertyFileReader(){
    }
    public static PropertyFileReader getInstance() {
        return instance;
    }
  
    /**
     * Returns false and prints the trace when the file is missing or unreadable;
     * try-with-resources closes the stream either way.
     */
    public boolean LoadFile(String file) {
        
        property=new Properties();
        try(FileInputStream in=new FileInputStream(file)){
            property.load(in);
            return true;
        } catch(FileNotFoundException e){
            e.printStackTrace();
            return false;
        } catch(IOException e1){
            e1.printStackTrace();
            return false;
        }
        
    }
    
    /**
     * Returns null for an absent key, and throws NullPointerException if LoadFile was never
     * called.
     */
    public String getPropertyValues(String propertyName){
        return property.getProperty(propertyName);
    }
    
    /**
     * Prints the four keys that Authentication reads.
     */
    public static void main(String[] args){
        PropertyFileReader p = PropertyFileReader.getInstance();
        if(p.LoadFile(System.getProperty("org.properties", "D:/workspace/galvatro/org.properties"))){
            System.out.println("url="+p.getPropertyValues("url"));
            System.out.println("driver="+p.getPropertyValues("driver"));
            System.out.println("userName="+p.getPropertyValues("userName"));
            System.out.println("password="+p.getPropertyValues("password"));
        }
    }
    
}
