package com.dorrito.common.data;

/**
 * greenDAO entity of table SECTION_TABLE (see com.crush.greendao.SectionTableDao): one section of
 * the chapter whose index is chapterId; its problems are those whose examId equals examId.
 */
public class SectionTable {

    private Long id;
    private int chapterId;
    private long examId;

    public SectionTable(Long id, int chapterId, long examId) {
        this.id = id;
        this.chapterId = chapterId;
        this.examId = examId;
    }

    public SectionTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public long getExamId() {
        return this.examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }
}
