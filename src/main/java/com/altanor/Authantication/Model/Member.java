/*
 * Gson data model for one member record, holding identity, contact, location, credential, date,
 * counter and nested-collection values under the JSON keys given in each annotation. Gson fills it
 * by reflection when parsing and reads it back when serialising. The getters and setters only read
 * or replace a field, with no checks or conversion. Boxed types (Double, Integer) stay null when a
 * key is missing, while the int fields fall back to 0, so callers must null-check the former but
 * cannot tell an absent counter from a real zero.
 */
package com.altanor.Authantication.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Member {

    @SerializedName("Member_Id")
    @Expose
    private String memberId;
    @SerializedName("Member_Fname")
    @Expose
    private String memberFname;
    @SerializedName("Member_Lname")
    @Expose
    private String memberLname;
    @SerializedName("Member_Email")
    @Expose
    private String memberEmail;
    @SerializedName("Member_Address")
    @Expose
    private String memberAddress;
    @SerializedName("Country_Id")
    @Expose
    private String countryId;
    @SerializedName("City_Code")
    @Expose
    private String cityCode;
    /**
     * Latitude and longitude are boxed, so a missing coordinate stays null, and auto-unboxing it
     * into a double throws a NullPointerException.
     */
    @SerializedName("Member_Lat")
    @Expose
    private Double memberLat;
    @SerializedName("Member_Long")
    @Expose
    private Double memberLong;
    @SerializedName("Member_type")
    @Expose
    private String memberType;
    @SerializedName("Member_Pass")
    @Expose
    private String memberPass;
    @SerializedName("Member_Tpin")
    @Expose
    private String memberTpin;
    @SerializedName("Member_Pcode")
    @Expose
    private String memberPcode;
    /**
     * Birth date and the start and end dates are kept as raw Strings with no parsing, so any
     * format in the JSON passes through unchanged and callers must parse them before comparing or
     * doing arithmetic.
     */
    @SerializedName("Member_DOB")
    @Expose
    private String memberDOB;
    @SerializedName("Member_CNIC")
    @Expose
    private String memberCNIC;
    @SerializedName("Member_Sdate")
    @Expose
    private String memberSdate;
    @SerializedName("Member_Edate")
    @Expose
    private String memberEdate;
    /**
     * Primitive int: when the key is absent or holds JSON null, Gson leaves the default 0 rather
     * than failing.
     */
    @SerializedName("Member_Scounter")
    @Expose
    private int memberScounter;
    /**
     * Points are a Double, so a missing value reads back as null, not 0.0.
     */
    @SerializedName("Member_Points")
    @Expose
    private Double memberPoints;
    /**
     * Status is an Integer and may be null; use equals, or unbox after a null check, because == on
     * two Integer objects compares references outside the small cached range.
     */
    @SerializedName("Member_Status")
    @Expose
    private Integer memberStatus;
    @SerializedName("Member_Mobile")
    @Expose
    private String memberMobile;
    /**
     * Like the other int counters, these default to 0 when absent from the JSON.
     */
    @SerializedName("Member_Dcounter")
    @Expose
    private int memberDcounter;
    @SerializedName("Member_Dcards")
    @Expose
    private int memberDcards;

    /**
     * Declared as Object, these fields receive whatever Gson builds for the JSON value: a String,
     * a Double for any number, a Boolean, a list, or a map for a JSON object. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("Refer_By")
    @Expose
    private Object referBy;
    @SerializedName("fbApp_Id")
    @Expose
    private Object fbAppId;
    @SerializedName("Zasa_Country")
    @Expose
    private Object zasaCountry;
    /**
     * Each list field starts null and stays null when its key is missing, while an empty JSON
     * array yields an empty list, so callers must handle both cases. Elements are untyped, like
     * the Object fields above.
     */
    @SerializedName("Zasa_Discount_Cards")
    @Expose
    private List<Object> zasaDiscountCards = null;
    @SerializedName("Zasa_Draw_Participents")
    @Expose
    private List<Object> zasaDrawParticipents = null;
    @SerializedName("Zasa_Gift_Cards")
    @Expose
    private List<Object> zasaGiftCards = null;
    @SerializedName("Zasa_Leaderboard")
    @Expose
    private List<Object> zasaLeaderboard = null;
    @SerializedName("Zasa_Members_Contacts")
    @Expose
    private List<Object> zasaMembersContacts = null;
    /**
     * The keys ending in "1" are separate JSON entries from the unsuffixed ones and fill their own
     * fields.
     */
    @SerializedName("Zasa_Members_Contacts1")
    @Expose
    private List<Object> zasaMembersContacts1 = null;
    @SerializedName("Zasa_Members_Interest")
    @Expose
    private List<Object> zasaMembersInterest = null;
    @SerializedName("Zasa_Product")
    @Expose
    private List<Object> zasaProduct = null;
    @SerializedName("Zasa_Referal_Earning")
    @Expose
    private List<Object> zasaReferalEarning = null;
    @SerializedName("Zasa_Referal_Earning1")
    @Expose
    private List<Object> zasaReferalEarning1 = null;

    /**
     * Like every accessor here, this returns the field exactly as stored, including null for a
     * string key that was missing.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberFname() {
        return memberFname;
    }

    public void setMemberFname(String memberFname) {
        this.memberFname = memberFname;
    }

    public String getMemberLname() {
        return memberLname;
    }

    public void setMemberLname(String memberLname) {
        this.memberLname = memberLname;
    }

    public String getMemberEmail() {
        return memberEmail;
    }

    public void setMemberEmail(String memberEmail) {
        this.memberEmail = memberEmail;
    }

    public String getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(String memberAddress) {
        this.memberAddress = memberAddress;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Double getMemberLat() {
        return memberLat;
    }

    public void setMemberLat(Double memberLat) {
        this.memberLat = memberLat;
    }

    public Double getMemberLong() {
        return memberLong;
    }

    public void setMemberLong(Double memberLong) {
        this.memberLong = memberLong;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberPass() {
        return memberPass;
    }

    public void setMemberPass(String memberPass) {
        this.memberPass = memberPass;
    }

    public String getMemberTpin() {
        return memberTpin;
    }

    public void setMemberTpin(String memberTpin) {
        this.memberTpin = memberTpin;
    }

    public String getMemberPcode() {
        return memberPcode;
    }

    public void setMemberPcode(String memberPcode) {
        this.memberPcode = memberPcode;
    }

    public String getMemberDOB() {
        return memberDOB;
    }

    public void setMemberDOB(String memberDOB) {
        this.memberDOB = memberDOB;
    }

    public String getMemberCNIC() {
        return memberCNIC;
    }

    public void setMemberCNIC(String memberCNIC) {
        this.memberCNIC = memberCNIC;
    }

    public String getMemberSdate() {
        return memberSdate;
    }

    public void setMemberSdate(String memberSdate) {
        this.memberSdate = memberSdate;
    }

    public String getMemberEdate() {
        return memberEdate;
    }

    public void setMemberEdate(String memberEdate) {
        this.memberEdate = memberEdate;
    }

    /**
     * Returns 0 both when the counter was really 0 and when the key was absent.
     */
    public int getMemberScounter() {
        return memberScounter;
    }

    public void setMemberScounter(int memberScounter) {
        this.memberScounter = memberScounter;
    }

    public Double getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(Double memberPoints) {
        this.memberPoints = memberPoints;
    }

    public Integer getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Integer memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    /**
     * The Dcards and Dcounter accessors and the mobile setter sit out of field order, but each
     * still reads or writes the field of its own name.
     */
    public int getMemberDcards() {
        return memberDcards;
    }

    public int getMemberDcounter() {
        return memberDcounter;
    }

    public void setMemberDcounter(int memberDcounter) {
        this.memberDcounter = memberDcounter;
    }

    public void setMemberDcards(int memberDcards) {
        this.memberDcards = memberDcards;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public Object getReferBy() {
        return referBy;
    }

    public void setReferBy(Object referBy) {
        this.referBy = referBy;
    }

    public Object getFbAppId() {
        return fbAppId;
    }

    public void setFbAppId(Object fbAppId) {
        this.fbAppId = fbAppId;
    }

    public Object getZasaCountry() {
        return zasaCountry;
    }

    public void setZasaCountry(Object zasaCountry) {
        this.zasaCountry = zasaCountry;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it show up in
     * this Member and in anything Gson later serialises from it.
     */
    public List<Object> getZasaDiscountCards() {
        return zasaDiscountCards;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * Member.
     */
    public void setZasaDiscountCards(List<Object> zasaDiscountCards) {
        this.zasaDiscountCards = zasaDiscountCards;
    }

    public List<Object> getZasaDrawParticipents() {
        return zasaDrawParticipents;
    }

    public void setZasaDrawParticipents(List<Object> zasaDrawParticipents) {
        this.zasaDrawParticipents = zasaDrawParticipents;
    }

    public List<Object> getZasaGiftCards() {
        return zasaGiftCards;
    }

    public void setZasaGiftCards(List<Object> zasaGiftCards) {
        this.zasaGiftCards = zasaGiftCards;
    }

    public List<Object> getZasaLeaderboard() {
        return zasaLeaderboard;
    }

    public void setZasaLeaderboard(List<Object> zasaLeaderboard) {
        this.zasaLeaderboard = zasaLeaderboard;
    }

    public List<Object> getZasaMembersContacts() {
        return zasaMembersContacts;
    }

    public void setZasaMembersContacts(List<Object> zasaMembersContacts) {
        this.zasaMembersContacts = zasaMembersContacts;
    }

    public List<Object> getZasaMembersContacts1() {
        return zasaMembersContacts1;
    }

    public void setZasaMembersContacts1(List<Object> zasaMembersContacts1) {
        this.zasaMembersContacts1 = zasaMembersContacts1;
    }

    public List<Object> getZasaMembersInterest() {
        return zasaMembersInterest;
    }

    public void setZasaMembersInterest(List<Object> zasaMembersInterest) {
        this.zasaMembersInterest = zasaMembersInterest;
    }

    public List<Object> getZasaProduct() {
        return zasaProduct;
    }

    public void setZasaProduct(List<Object> zasaProduct) {
        this.zasaProduct = zasaProduct;
    }

    public List<Object> getZasaReferalEarning() {
        return zasaReferalEarning;
    }

    public void setZasaReferalEarning(List<Object> zasaReferalEarning) {
        this.zasaReferalEarning = zasaReferalEarning;
    }

    public List<Object> getZasaReferalEarning1() {
        return zasaReferalEarning1;
    }

    public void setZasaReferalEarning1(List<Object> zasaReferalEarning1) {
        this.zasaReferalEarning1 = zasaReferalEarning1;
    }

}
