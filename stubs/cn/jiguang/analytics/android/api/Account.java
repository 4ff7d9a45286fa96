// Stand-in for the JAnalytics SDK (an analytics service, not served): holds the account fields handed to it.
package cn.jiguang.analytics.android.api;

public class Account {
    private final String accountID;
    private String name;
    private Integer sex;
    private String birthdate;
    private String phone;

    public Account(String accountID) {
        this.accountID = accountID;
    }

    public Account setName(String name) {
        this.name = name;
        return this;
    }

    public Account setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public Account setBirthdate(String birthdate) {
        this.birthdate = birthdate;
        return this;
    }

    public Account setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String toString() {
        return accountID + " " + name + " " + sex + " " + birthdate + " " + phone;
    }
}
