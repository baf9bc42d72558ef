package com.dorrito.common.data;

/**
 * greenDAO entity of table CHAPTER_DATA (see com.crush.greendao.ChapterDataDao). Sections refer to
 * a chapter by its index (SectionTable.chapterId), not by its id.
 */
public class ChapterData {

    private Long id;
    private int index;
    private String title;

    public ChapterData(Long id, int index, String title) {
        this.id = id;
        this.index = index;
        this.title = title;
    }

    public ChapterData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
