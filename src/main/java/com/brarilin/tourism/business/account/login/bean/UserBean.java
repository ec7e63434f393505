/*
 * A serializable user record that LoginActivity fills from the login reply and saves through
 * UserManager. userId and times can only be read, while the nickname, phone, image and email have
 * setters.
 */
package com.brarilin.tourism.business.account.login.bean;

import java.io.Serializable;

/**
 * 登录的用户，与服务器返回的用户字段同名。times 是新用户还剩的免费出游次数。
 */
public class UserBean implements Serializable {
    /**
     * This id is passed to ImManager.imLogin both at launch and after a login.
     */
    public String userId;
    public String nickName;
    public String phone;
    public String image;
    public String email;
    /**
     * Being a primitive int, it is 0 when not set.
     */
    public int times;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getTimes() {
        return times;
    }
}
