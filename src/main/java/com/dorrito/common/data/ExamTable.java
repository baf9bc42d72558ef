package com.dorrito.common.data;

/**
 * greenDAO entity of table EXAM_TABLE (see com.crush.greendao.ExamTableDao): a set of problems.
 * type is "HISTORY" (past paper), "SIMULATION" (mock exam) or "CHAPTER" (a chapter's section).
 */
public class ExamTable {

    private Long id;
    private String title;
    private String type;

    public ExamTable(Long id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public ExamTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
