package com.dorrito.common.data;

/**
 * greenDAO entity of table OPTION_TABLE (see com.crush.greendao.OptionTableDao): one option of a
 * problem, value being its letter ("A") and answer its text.
 */
public class OptionTable {

    private Long id;
    private long problemId;
    private String value;
    private String answer;

    public OptionTable(Long id, long problemId, String value, String answer) {
        this.id = id;
        this.problemId = problemId;
        this.value = value;
        this.answer = answer;
    }

    public OptionTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getProblemId() {
        return this.problemId;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
