package com.dorrito.common.data;

/**
 * greenDAO entity of table USER_DATA (see com.crush.greendao.UserDataDao). A user's id is the
 * phone number the user registered with.
 */
public class UserData {

    private Long id;
    private String userName;
    /** Avatar address; MineFragment shows it as soon as a user is logged in. */
    private String portrait;

    public UserData(Long id, String userName, String portrait) {
        this.id = id;
        this.userName = userName;
        this.portrait = portrait;
    }

    public UserData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
