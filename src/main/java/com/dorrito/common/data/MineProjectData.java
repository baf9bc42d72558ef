/*
 * Holds one published project as a row-shaped bean: the seven-argument constructor fills every
 * stored column, the empty constructor leaves them at their defaults for the setters, and each
 * field has a plain getter and setter. id is a boxed Long and may be null, as for a row not yet
 * inserted, while phone is a primitive long. money and rounds are kept as text, not as numbers.
 */
package com.dorrito.common.data;

/**
 * greenDAO entity of table MINE_PROJECT_DATA (see com.crush.greendao.MineProjectDataDao): a project
 * the user published. phone holds the publishing user's id (a UserData id). isSelect is list
 * state only and is not stored.
 */
public class MineProjectData {

    private Long id;
    /**
     * A primitive long, so an object from the empty constructor holds 0 here until set, the same
     * value SPKeys gives for a logged-out user id.
     */
    private long phone;
    private String projectName;
    private String desc;
    private String industry;
    private String rounds;
    private String money;
    private transient boolean isSelect;

    /**
     * Takes every stored column but isSelect, so each object built here, including rows loaded
     * from the table, starts unselected.
     */
    public MineProjectData(Long id, long phone, String projectName, String desc, String industry,
            String rounds, String money) {
        this.id = id;
        this.phone = phone;
        this.projectName = projectName;
        this.desc = desc;
        this.industry = industry;
        this.rounds = rounds;
        this.money = money;
    }

    public MineProjectData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getPhone() {
        return this.phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIndustry() {
        return this.industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getRounds() {
        return this.rounds;
    }

    public void setRounds(String rounds) {
        this.rounds = rounds;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
