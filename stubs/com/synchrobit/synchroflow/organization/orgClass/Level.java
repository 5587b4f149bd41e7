/* Stand-in for the workflow engine's Level class: the engine is a host program that can't be had here. */
package com.synchrobit.synchroflow.organization.orgClass;

public class Level {
    private String id;
    private String levelName;
    private int levelNumber;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getLevelName() {
        return levelName;
    }
    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
    public int getLevelNumber() {
        return levelNumber;
    }
    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }
}
