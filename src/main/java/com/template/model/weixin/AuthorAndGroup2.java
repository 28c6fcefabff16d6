/*
 * Pairs one SmartAuthorGroup with a list of userAuthor entries, linking one group to many per-user
 * records, through public fields and plain accessors.
 */
package com.template.model.weixin;

import com.template.model.pojo.SmartAuthorGroup;

import java.util.List;

public class AuthorAndGroup2 {
    public SmartAuthorGroup smartAuthorGroup;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * the caller's later changes show up here.
     */
    public List<userAuthor> userAuthors;

    public SmartAuthorGroup getSmartAuthorGroup() {
        return smartAuthorGroup;
    }

    public void setSmartAuthorGroup(SmartAuthorGroup smartAuthorGroup) {
        this.smartAuthorGroup = smartAuthorGroup;
    }

    public List<userAuthor> getUserAuthors() {
        return userAuthors;
    }

    public void setUserAuthors(List<userAuthor> userAuthors) {
        this.userAuthors = userAuthors;
    }
}
