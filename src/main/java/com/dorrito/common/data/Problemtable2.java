package com.dorrito.common.data;

/**
 * greenDAO entity of table PROBLEMTABLE2 (see com.crush.greendao.Problemtable2Dao): one question of
 * the problem set examId. type is "单选题", "多选题" or "判断题"; rightAnswer and userAnswer take the
 * "A,C" form, userAnswer being null until the user has answered.
 */
public class Problemtable2 {

    private Long id;
    private long examId;
    private String title;
    private String type;
    private String rightAnswer;
    private String explain;
    /** The question's number within its set, from 1. */
    private int index;
    private String userAnswer;

    public Problemtable2(Long id, long examId, String title, String type, String rightAnswer,
            String explain, int index, String userAnswer) {
        this.id = id;
        this.examId = examId;
        this.title = title;
        this.type = type;
        this.rightAnswer = rightAnswer;
        this.explain = explain;
        this.index = index;
        this.userAnswer = userAnswer;
    }

    public Problemtable2() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getExamId() {
        return this.examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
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

    public String getRightAnswer() {
        return this.rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getExplain() {
        return this.explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUserAnswer() {
        return this.userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
