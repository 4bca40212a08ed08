/*
 * Drives organization switching. netRequest searches a parent organization's children by name and
 * sends the result to OrganizationInfoObserver. isParentOrg asks the server about the parent
 * relation between two organization ids and sends the answer to ParentOrgObserver. The observable
 * fields hold an organization, the last response, a search keyword and a selected id. The keyword
 * and the id start as empty strings.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.OrganizationBean;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class OrganizationViewModel2 extends BaseViewModel {

    /**
     * A plain list kept beside observableItems. This class fills neither of them.
     */
    public List<Organization2ItemViewModel> items = new ArrayList<>();

    public ObservableList<Organization2ItemViewModel> observableItems = new ObservableArrayList<>();

    public ObservableField<OrganizationBean> organization=new ObservableField<>();

    public ObservableField<BasicResponse> response=new ObservableField<>();

    public ObservableField<String> searchKeyword = new ObservableField<>("");

    public ObservableField<String> selectedOrgId = new ObservableField<>("");

    public ReplyCommand clickCommand=new ReplyCommand(new Organization2FinishAction(OrganizationViewModel2.this));

    public OrganizationViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * Needs AppConfig.currentUser to be set, since it is read directly. Unlike netRequest, it
     * shows no progress and signs only the key seed.
     */
    public void isParentOrg(String parentOrgId,String orgId){
        RetrofitClient.getInstance().create(ApiService.class)
                .isParentOrg(parentOrgId,orgId, AppConfig.currentUser.getId(),DMD5.doubleMD5(AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ParentOrgObserver(OrganizationViewModel2.this));
    }

    /**
     * Shows progress before the request, and sends a null user id when nobody is logged in. The
     * signature is the double MD5 of orgName followed by the key seed. A null orgName therefore
     * hashes as the text "null" joined to the seed, because Java string concatenation turns null
     * into "null".
     */
    public void netRequest(String parentOrgId,String orgName){
        showProgress();
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        apiService.getSwitchShopList(AppConfig.currentUser==null?null:AppConfig.currentUser.getId(),parentOrgId,orgName,DMD5.doubleMD5(orgName + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new OrganizationInfoObserver(OrganizationViewModel2.this));
    }
}
