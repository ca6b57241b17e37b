/*
 * Holds a person's profile as strings: a name, a gender, a birth date, and a current location
 * given as province, city and area ids plus an address and an area name. The accessors pass
 * references in and out with no checks.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

public class PersonalInfoBean implements Serializable {

    private String userName;
    private String gender;
    /**
     * The birth date is unparsed text, so whatever format the setter receives is stored as it is.
     */
    private String bornDate;
    /**
     * The three ids and curAreaName are each set separately, so nothing keeps curAreaName in step
     * with curAreaId; changing one does not update the other.
     */
    private String curProvinceId;
    private String curCityId;
    private String curAreaId;
    private String curAddress;
    private String curAreaName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBornDate() {
        return bornDate;
    }

    public void setBornDate(String bornDate) {
        this.bornDate = bornDate;
    }

    public String getCurProvinceId() {
        return curProvinceId;
    }

    public void setCurProvinceId(String curProvinceId) {
        this.curProvinceId = curProvinceId;
    }

    public String getCurCityId() {
        return curCityId;
    }

    public void setCurCityId(String curCityId) {
        this.curCityId = curCityId;
    }

    public String getCurAreaId() {
        return curAreaId;
    }

    public void setCurAreaId(String curAreaId) {
        this.curAreaId = curAreaId;
    }

    public String getCurAddress() {
        return curAddress;
    }

    public void setCurAddress(String curAddress) {
        this.curAddress = curAddress;
    }

    public String getCurAreaName() {
        return curAreaName;
    }

    public void setCurAreaName(String curAreaName) {
        this.curAreaName = curAreaName;
    }
}
