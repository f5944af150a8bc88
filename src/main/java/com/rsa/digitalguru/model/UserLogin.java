/*
 * Holds one user's login, profile and device details as String fields plus a single int, trophy.
 * Values are stored and returned unchanged through plain getters and setters. Nothing is validated
 * or converted, so ids, scores and flags such as role_id, rating_score and istrainer stay as text.
 * A new instance starts empty and is populated through the setters.
 */
package com.rsa.digitalguru.model;

public class UserLogin {

    /**
     * Several fields share one declaration. Each still starts null because none has an
     * initializer.
     */
    private String userid, akey, name, mobile, imei, role_id,
            emp_code, version, user_name, status, istrainer;
    private String profile_image_url, user_display_name, device_os, rating_score;
    /**
     * The only int field, so it reads 0 rather than null before setTrophy is called.
     */
    private int trophy;
    private String fcm_id, device_os_version, user_role;
    private String attendance_type_id, profile_id, playstoreurl, profile_img_path,
            device_imei, user_password;

    public String getProfile_img_path() {
        return profile_img_path;
    }

    public void setProfile_img_path(String profile_img_path) {
        this.profile_img_path = profile_img_path;
    }

    /**
     * Each statement assigns a field to itself, so the body changes nothing. A new object has
     * every String field null and trophy at 0 until the setters run.
     */
    public UserLogin() {
        userid = userid;
        akey = akey;
        name = name;
        mobile = mobile;
        imei = imei;
        role_id = role_id;
        emp_code = emp_code;
        version = version;
        user_name = user_name;
        status = status;
        istrainer = istrainer;
        profile_image_url = profile_image_url;
    }

    public String getAkey() {
        return akey;
    }

    public String getEmp_code() {
        return emp_code;
    }

    public String getImei() {
        return imei;
    }

    /**
     * istrainer is a String rather than a boolean, so callers compare text. The class places no
     * limit on which strings it holds.
     */
    public String getIstrainer() {
        return istrainer;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPlaystoreurl() {
        return playstoreurl;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    /**
     * Returns the score as text, so comparing or summing ratings needs Integer.parseInt or a
     * similar call, which throws NumberFormatException for null or non-numeric values.
     */
    public String getRating_score() {
        return rating_score;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getStatus() {
        return status;
    }

    public int getTrophy() {
        return trophy;
    }

    public String getUser_display_name() {
        return user_display_name;
    }
    public String getUser_name() {
        return user_name;
    }

    public String getUserid() {
        return userid;
    }

    public String getVersion() {
        return version;
    }

    public void setAkey(String akey) {
        this.akey = akey;
    }

    public void setDevice_os_version(String device_os_version) {
        this.device_os_version = device_os_version;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIstrainer(String istrainer) {
        this.istrainer = istrainer;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaystoreurl(String playstoreurl) {
        this.playstoreurl = playstoreurl;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public void setRating_score(String rating_score) {
        this.rating_score = rating_score;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrophy(int trophy) {
        this.trophy = trophy;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
