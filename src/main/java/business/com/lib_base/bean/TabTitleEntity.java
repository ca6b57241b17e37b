/*
 * Plain bean holding one tab's number, shown text and code, read and written only through getters
 * and setters; no field has a default beyond Java's 0 and null.
 */
package business.com.lib_base.bean;

/**
 * One tab of a pager: its index, the text shown and the code its page loads with.
 */
public class TabTitleEntity {
    private int tid;
    private String titleName;
    private String code;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
