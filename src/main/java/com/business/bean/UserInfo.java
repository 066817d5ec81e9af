/*
 * Carries one user's profile, the user's enterprise data, social counters and a set of
 * examine-prefixed display fields, as fields with matching getters and setters and no behaviour.
 * Values are stored and returned as given, with no validation, defaults or conversion, so a field
 * that was never set reads back as null. Integer flags and codes such as sex or is_vip have no
 * defined meaning here; their values come from whatever fills the bean. Two fields are typed
 * Object, so their runtime type depends on the data source and must be checked before use.
 */
package com.business.bean;

public class UserInfo {

    /**
     * uid and ent_id are boxed. Comparing two ids with == compares Integer references and matches
     * value equality only for cached small values (-128 to 127), so use equals. For example, two
     * Integer objects holding 1000 can be == false.
     */
    private Integer uid;
    private Integer ent_id;
    private String name;
    /**
     * This field is declared as Object, so a caller must test it with instanceof before casting.
     * Casting to Integer when the value is actually a String throws ClassCastException.
     */
    private Object cid;
    private Integer p_id;
    private Integer is_examine;
    private String user_number;
    private String company;
    private String position;
    private Integer work_years;
    private Integer industry_id;
    private Integer sex;
    private String tel;
    private String email;
    /**
     * The birth date is plain text with no format enforced. Any age or date calculation must parse
     * it and handle null.
     */
    private String birth;
    private String education;
    private String individual_resume;
    private String head_url;
    private Integer max_integral;
    /**
     * The balance is held as text rather than a number. Arithmetic requires parsing, e.g. new
     * BigDecimal(getAccount_balance()), which throws NumberFormatException on non-numeric text and
     * NullPointerException when unset.
     */
    private String account_balance;
    private String easemob_account;
    private String easemob_passwd;
    private Integer is_vip;
    private Integer class_hour_num;
    /**
     * This flag is typed Object, unlike the other is_ fields, which are Integer or Boolean.
     * Reading code cannot assume it holds a number or a boolean.
     */
    private Object is_interdiction;
    /**
     * Because the type is Integer, a check like getIs_log_off() == 1 unboxes the value and throws
     * NullPointerException when the field was never set.
     */
    private Integer is_log_off;
    private Integer is_public_comment;
    private String industry_name;
    private String ent_logo_url;
    private String ent_name;
    private String ent_tel;
    private String ent_person;
    /**
     * This balance is stored as text, like account_balance, but in its own field. Nothing here
     * relates the user and enterprise balances, so updating one leaves the other as it was.
     */
    private String ent_account_balance;
    private Integer ent_type;
    /**
     * Boxed Boolean means null is a third state distinct from false. if (getIs_attention()) throws
     * NullPointerException on null, whereas Boolean.TRUE.equals(getIs_attention()) treats null as
     * false.
     */
    private Boolean is_attention;
    private Integer pay_set;
    /**
     * The counters are Integer and never computed here. They hold whatever number was set, and
     * null when nothing was, so summing them needs a null check on each.
     */
    private Integer attention_num;
    private Integer by_like_num;
    private Integer by_attention_num;
    private Integer by_collect_num;
    /**
     * to_attention is a separate Boolean from is_attention, and nothing here keeps the two
     * consistent. Each must be set on its own, and both carry the same null-versus-false rule.
     */
    private Boolean to_attention;
    /**
     * The three examine_ fields are independent of the user's own name, head_url and
     * individual_resume. Setting one group never changes the other.
     */
    private String examine_name;
    private String examine_head_url;
    private String examine_individual_resume;

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public Integer getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(Integer ent_id) {
        this.ent_id = ent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getCid() {
        return cid;
    }

    public void setCid(Object cid) {
        this.cid = cid;
    }

    public Integer getP_id() {
        return p_id;
    }

    public void setP_id(Integer p_id) {
        this.p_id = p_id;
    }

    public Integer getIs_examine() {
        return is_examine;
    }

    public void setIs_examine(Integer is_examine) {
        this.is_examine = is_examine;
    }

    public String getUser_number() {
        return user_number;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getWork_years() {
        return work_years;
    }

    public void setWork_years(Integer work_years) {
        this.work_years = work_years;
    }

    public Integer getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(Integer industry_id) {
        this.industry_id = industry_id;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIndividual_resume() {
        return individual_resume;
    }

    public void setIndividual_resume(String individual_resume) {
        this.individual_resume = individual_resume;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public Integer getMax_integral() {
        return max_integral;
    }

    public void setMax_integral(Integer max_integral) {
        this.max_integral = max_integral;
    }

    public String getAccount_balance() {
        return account_balance;
    }

    public void setAccount_balance(String account_balance) {
        this.account_balance = account_balance;
    }

    public String getEasemob_account() {
        return easemob_account;
    }

    public void setEasemob_account(String easemob_account) {
        this.easemob_account = easemob_account;
    }

    public String getEasemob_passwd() {
        return easemob_passwd;
    }

    public void setEasemob_passwd(String easemob_passwd) {
        this.easemob_passwd = easemob_passwd;
    }

    public Integer getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public Integer getClass_hour_num() {
        return class_hour_num;
    }

    public void setClass_hour_num(Integer class_hour_num) {
        this.class_hour_num = class_hour_num;
    }

    public Object getIs_interdiction() {
        return is_interdiction;
    }

    public void setIs_interdiction(Object is_interdiction) {
        this.is_interdiction = is_interdiction;
    }

    /**
     * This returns the same field as getIs_log_off, so a rename or type change to is_log_off has
     * to reach both accessors to keep them in agreement. JavaBeans introspection treats an
     * is-prefixed getter as a property reader only for primitive boolean, so property-based tools
     * use getIs_log_off instead of this method.
     */
    public Integer isIs_log_off() {
        return is_log_off;
    }

    public Integer getIs_log_off() {
        return is_log_off;
    }

    public void setIs_log_off(Integer is_log_off) {
        this.is_log_off = is_log_off;
    }

    public Integer getIs_public_comment() {
        return is_public_comment;
    }

    public void setIs_public_comment(Integer is_public_comment) {
        this.is_public_comment = is_public_comment;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getEnt_logo_url() {
        return ent_logo_url;
    }

    public void setEnt_logo_url(String ent_logo_url) {
        this.ent_logo_url = ent_logo_url;
    }

    public String getEnt_name() {
        return ent_name;
    }

    public void setEnt_name(String ent_name) {
        this.ent_name = ent_name;
    }

    public String getEnt_tel() {
        return ent_tel;
    }

    public void setEnt_tel(String ent_tel) {
        this.ent_tel = ent_tel;
    }

    public String getEnt_person() {
        return ent_person;
    }

    public void setEnt_person(String ent_person) {
        this.ent_person = ent_person;
    }

    public String getEnt_account_balance() {
        return ent_account_balance;
    }

    public void setEnt_account_balance(String ent_account_balance) {
        this.ent_account_balance = ent_account_balance;
    }

    public Integer getEnt_type() {
        return ent_type;
    }

    public void setEnt_type(Integer ent_type) {
        this.ent_type = ent_type;
    }

    public Boolean getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(Boolean is_attention) {
        this.is_attention = is_attention;
    }

    public Integer getPay_set() {
        return pay_set;
    }

    public void setPay_set(Integer pay_set) {
        this.pay_set = pay_set;
    }

    public Integer getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(Integer attention_num) {
        this.attention_num = attention_num;
    }

    public Integer getBy_like_num() {
        return by_like_num;
    }

    public void setBy_like_num(Integer by_like_num) {
        this.by_like_num = by_like_num;
    }

    public Integer getBy_attention_num() {
        return by_attention_num;
    }

    public void setBy_attention_num(Integer by_attention_num) {
        this.by_attention_num = by_attention_num;
    }

    public Integer getBy_collect_num() {
        return by_collect_num;
    }

    public void setBy_collect_num(Integer by_collect_num) {
        this.by_collect_num = by_collect_num;
    }

    public Boolean getTo_attention() {
        return to_attention;
    }

    public void setTo_attention(Boolean to_attention) {
        this.to_attention = to_attention;
    }

    public String getExamine_name() {
        return examine_name;
    }

    public void setExamine_name(String examine_name) {
        this.examine_name = examine_name;
    }

    public String getExamine_head_url() {
        return examine_head_url;
    }

    public void setExamine_head_url(String examine_head_url) {
        this.examine_head_url = examine_head_url;
    }

    public String getExamine_individual_resume() {
        return examine_individual_resume;
    }

    public void setExamine_individual_resume(String examine_individual_resume) {
        this.examine_individual_resume = examine_individual_resume;
    }
}
