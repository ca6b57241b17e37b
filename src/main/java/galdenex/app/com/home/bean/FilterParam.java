/*
 * Holds filter choices as strings, plus a parallel set of boolean selection flags and
 * certificate-level switches. The constructor fills twelve of the string fields; isVINCode and
 * certificateLevel are only reached through setters, and every boolean starts false. A filter's
 * string value and its isSelected flag are separate fields, so updating one never changes the
 * other, and callers that need them in step must set both. Unlike the bean classes beside it, it
 * does not implement Serializable.
 */
package galdenex.app.com.home.bean;

public class FilterParam {
    private String vehicleType;             //车型/电流类型
    private String isParkingFree;           //是否免费泊车
    private String isLimitFree;             //是否限免
    private String isJohnson;               //是否约翰逊
    /**
     * Starts as an empty string rather than null, the only string field here with a non-null
     * default, and no constructor parameter sets it.
     */
    private String isVINCode = "";          //是否免VIN码
    private String isNearToilet; //附近卫生间
    private String isNearStore ; //附近商店
    private String isNearRestaurant; //附近餐厅
    private String isNearLounge; //附近休息室
    private String isNearCanopy; //有雨棚
    private String operatorDiscountFlag; //运营商优惠活动信息
    /**
     * drifit is filled from the constructor's fifth parameter and has no matching selection flag.
     */
    private String drifit;
    /**
     * positionType has no isSelected counterpart either; it comes from the second constructor
     * parameter.
     */
    private String positionType;
    /**
     * These flags pair one by one with the string filters above but are never derived from them;
     * each stays false until its own setter is called.
     */
    private boolean isSelectedParkingFree = false;
    private boolean isSelectedLimitFree = false;
    private boolean isSelectedJohnson = false;
    private boolean isSelectedVINCode = false;
    private boolean isSelectedOperatorDiscountFlag = false;
    private boolean isSelectedNearToilet = false; //附近卫生间
    private boolean isSelectedNearStore = false; //附近商店
    private boolean isSelectedNearRestaurant = false; //附近餐厅
    private boolean isSelectedNearLounge = false; //附近休息室
    private boolean isSelectedNearCanopy = false; //有雨棚
    private boolean isSelectedvehicleType = false; //类型
    /**
     * certificateLevel is not a constructor argument, so it stays null until setCertificateLevel
     * runs.
     */
    private String certificateLevel;
    /**
     * These four flags sit beside certificateLevel but are independent of it. Their setters use
     * the setis prefix, for example setisLevel3(true), rather than setLevel3.
     */
    private boolean isDemostatiom = false;
    private boolean isLevel3 = false;
    private boolean isLevel2 = false;
    private boolean isLevel1 = false;

    /**
     * Parameter order differs from field order, and all twelve parameters are Strings, so the
     * compiler cannot catch a swapped argument. The second parameter is positionType, the fourth
     * operatorDiscountFlag and the fifth drifit. The last five run isNearCanopy, isNearLounge,
     * isNearRestaurant, isNearStore, isNearToilet, the reverse of their declaration order. Passing
     * null leaves that field null; nothing is checked or defaulted.
     */
    public FilterParam(String vehicleType, String positionType, String isParkingFree, String operatorDiscountFlag, String drifit,
                       String isJohnson, String isLimitFree, String isNearCanopy, String isNearLounge, String isNearRestaurant, String isNearStore, String isNearToilet) {
        this.vehicleType = vehicleType;
        this.positionType = positionType;
        this.isParkingFree = isParkingFree;
        this.isJohnson = isJohnson;
        this.isLimitFree = isLimitFree;
        this.isNearCanopy = isNearCanopy;
        this.isNearLounge = isNearLounge;
        this.isNearRestaurant = isNearRestaurant;
        this.isNearStore = isNearStore;
        this.isNearToilet = isNearToilet;
        this.operatorDiscountFlag = operatorDiscountFlag;
        this.drifit = drifit;
    }

    public String getIsNearToilet() {
        return isNearToilet;
    }

    public void setIsNearToilet(String isNearToilet) {
        this.isNearToilet = isNearToilet;
    }

    public String getIsNearStore() {
        return isNearStore;
    }

    public void setIsNearStore(String isNearStore) {
        this.isNearStore = isNearStore;
    }

    public String getIsNearRestaurant() {
        return isNearRestaurant;
    }

    public void setIsNearRestaurant(String isNearRestaurant) {
        this.isNearRestaurant = isNearRestaurant;
    }

    public String getIsNearLounge() {
        return isNearLounge;
    }

    public void setIsNearLounge(String isNearLounge) {
        this.isNearLounge = isNearLounge;
    }

    public String getIsNearCanopy() {
        return isNearCanopy;
    }

    public void setIsNearCanopy(String isNearCanopy) {
        this.isNearCanopy = isNearCanopy;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getIsParkingFree() {
        return isParkingFree;
    }

    public void setIsParkingFree(String isParkingFree) {
        this.isParkingFree = isParkingFree;
    }

    public String getIsLimitFree() {
        return isLimitFree;
    }

    public void setIsLimitFree(String isLimitFree) {
        this.isLimitFree = isLimitFree;
    }

    public String getIsJohnson() {
        return isJohnson;
    }

    public void setIsJohnson(String isJohnson) {
        this.isJohnson = isJohnson;
    }

    /**
     * Returns an empty string rather than null unless setIsVINCode has stored something else.
     */
    public String getIsVINCode() {
        return isVINCode;
    }

    public void setIsVINCode(String isVINCode) {
        this.isVINCode = isVINCode;
    }

    public String getOperatorDiscountFlag() {
        return operatorDiscountFlag;
    }

    public void setOperatorDiscountFlag(String operatorDiscountFlag) {
        this.operatorDiscountFlag = operatorDiscountFlag;
    }

    public String getDrifit() {
        return drifit;
    }

    public void setDrifit(String drifit) {
        this.drifit = drifit;
    }


    public boolean isSelectedParkingFree() {
        return isSelectedParkingFree;
    }

    public void setSelectedParkingFree(boolean selectedParkingFree) {
        isSelectedParkingFree = selectedParkingFree;
    }

    public boolean isSelectedLimitFree() {
        return isSelectedLimitFree;
    }

    public void setSelectedLimitFree(boolean selectedLimitFree) {
        isSelectedLimitFree = selectedLimitFree;
    }

    public boolean isSelectedJohnson() {
        return isSelectedJohnson;
    }

    public void setSelectedJohnson(boolean selectedJohnson) {
        isSelectedJohnson = selectedJohnson;
    }

    public boolean isSelectedVINCode() {
        return isSelectedVINCode;
    }

    public void setSelectedVINCode(boolean selectedVINCode) {
        isSelectedVINCode = selectedVINCode;
    }

    public boolean isSelectedOperatorDiscountFlag() {
        return isSelectedOperatorDiscountFlag;
    }

    public void setSelectedOperatorDiscountFlag(boolean selectedOperatorDiscountFlag) {
        isSelectedOperatorDiscountFlag = selectedOperatorDiscountFlag;
    }

    public boolean isSelectedNearToilet() {
        return isSelectedNearToilet;
    }

    public void setSelectedNearToilet(boolean selectedNearToilet) {
        isSelectedNearToilet = selectedNearToilet;
    }

    public boolean isSelectedNearStore() {
        return isSelectedNearStore;
    }

    public void setSelectedNearStore(boolean selectedNearStore) {
        isSelectedNearStore = selectedNearStore;
    }

    public boolean isSelectedNearRestaurant() {
        return isSelectedNearRestaurant;
    }

    public void setSelectedNearRestaurant(boolean selectedNearRestaurant) {
        isSelectedNearRestaurant = selectedNearRestaurant;
    }

    public boolean isSelectedNearLounge() {
        return isSelectedNearLounge;
    }

    public void setSelectedNearLounge(boolean selectedNearLounge) {
        isSelectedNearLounge = selectedNearLounge;
    }

    public boolean isSelectedNearCanopy() {
        return isSelectedNearCanopy;
    }

    public void setSelectedNearCanopy(boolean selectedNearCanopy) {
        isSelectedNearCanopy = selectedNearCanopy;
    }

    public boolean isSelectedvehicleType() {
        return isSelectedvehicleType;
    }

    /**
     * The parameter shadows the field, hence the explicit this; the lower-case v sets this pair
     * apart from the other isSelected accessors.
     */
    public void setSelectedvehicleType(boolean isSelectedvehicleType) {
        this.isSelectedvehicleType = isSelectedvehicleType;
    }


    public String getCertificateLevel() {
        return certificateLevel;
    }

    public void setCertificateLevel(String certificateLevel) {
        this.certificateLevel = certificateLevel;
    }


    public boolean isDemostatiom() {
        return isDemostatiom;
    }

    /**
     * Named setisDemostatiom rather than setDemostatiom, so tools that pair an isX getter with a
     * setX setter under JavaBeans naming will not match these two; the same holds for the three
     * level setters below.
     */
    public void setisDemostatiom(boolean isDemostatiom) {
        this.isDemostatiom = isDemostatiom;
    }

    public boolean isLevel3() {
        return isLevel3;
    }

    public void setisLevel3(boolean isLevel3) {
        this.isLevel3 = isLevel3;
    }

    public boolean isLevel2() {
        return isLevel2;
    }

    public void setisLevel2(boolean isLevel2) {
        this.isLevel2 = isLevel2;
    }

    public boolean isLevel1() {
        return isLevel1;
    }

    public void setisLevel1(boolean isLevel1) {
        this.isLevel1 = isLevel1;
    }
}
