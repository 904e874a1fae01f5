/*
 * Links the user's account to QQ health by wrapping UserRepository calls in prepareThread.
 * autoSyncQQHealth and synDataToQQHealth forward their arguments directly. unBindQQ also replaces
 * the QQ details kept in preferences with a fresh QQInfoModel once the unbind call completes.
 */
package com.torravel.health.system.bizcase;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.repository.UserRepository;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.user.model.QQInfoModel;

import rx.Observable;

import rx.functions.Action0;

public class QQHealthCase extends BizCase {
    UserRepository userRepository = new UserRepositoryImpl();
    SpHelper spHelper = SpHelper.getInstance();

    public Observable autoSyncQQHealth(int autoFlag) {
        return prepareThread(userRepository.autoSyncQQHealth(autoFlag));
    }

    public Observable synDataToQQHealth(QQInfoModel qqInfoModel) {
        // Passes the model's openId and token along with a fixed app id string.
        return prepareThread(userRepository.synDataToQQHealth(qqInfoModel.openId, qqInfoModel.token, "YOUR_QQ_APP_ID"));
    }

    public Observable unBindQQ(int bindFlag, QQInfoModel qqInfoModel) {
        // The action passed to doOnCompleted saves a freshly constructed QQInfoModel through spHelper,
        // replacing the stored QQ details.
        return prepareThread(userRepository.bindQQ(bindFlag, qqInfoModel.openId).doOnCompleted(new Action0() {
            // The action runs only on successful completion, so a failed call leaves the stored QQ
            // details untouched.
            @Override
            public void call() {
                new QQInfoModel().saveToSp(spHelper);
            }
        }));
    }
}
