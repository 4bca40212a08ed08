/*
 * Chooses a reporter subclass from the local user's current role on every call.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

/**
 * 按本地用户当前角色创建统计对象：主持人、主讲、参与者、听众
 */
public class UmsUserFactory {
    public static UmsBaseUser createUmsUser() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Without a local user the attendee reporter is used.
        if (localUser == null) {
            return new UmsAttender();
        }
        // Order matters: a user who is both chair and main speaker gets the chair reporter, and
        // main speaker outranks listener.
        if (localUser.isChair()) {
            return new UmsChair();
        }
        if (localUser.isMainSpeakerDone()) {
            return new UmsMain();
        }
        if (localUser.isListener()) {
            return new UmsListener();
        }
        return new UmsAttender();
    }
}
