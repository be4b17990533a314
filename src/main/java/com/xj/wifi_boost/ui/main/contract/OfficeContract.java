/*
 * Declares the office screen's MVP contract: seven Model requests, each taking a parameter map and
 * returning an RxJava Observable, seven View callbacks whose argument types match those payloads,
 * and an abstract Presenter with seven request methods of the same names. Five lists arrive as
 * BaseBean, the material tree as TreeAppMaterialListBean and the update info as BaseDataBean.
 */
package com.xj.wifi_boost.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.wifi_boost.bean.BaseBean;
import com.xj.wifi_boost.bean.BaseDataBean;
import com.xj.wifi_boost.bean.TreeAppMaterialListBean;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {

    interface Model extends BaseModel {

        Observable<BaseBean> getOfficeList(Map<String, Object> map);

        Observable<BaseBean> getPhotoTextList(Map<String, Object> map);

        Observable<BaseBean> getImageList(Map<String, Object> map);

        Observable<BaseBean> getOfficeCenterList(Map<String, Object> map);

        Observable<BaseBean> getOfficeBottomList(Map<String, Object> map);

        Observable<TreeAppMaterialListBean> treeAppMaterialList(Map<String, Object> map);

        Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map);

    }

    interface View extends BaseView {

        void returnOfficeList(BaseBean info);

        void returnImageList(BaseBean info);

        void returnPhotoTextList(BaseBean info);

        void returnOfficeCenterList(BaseBean info);

        void returnOfficeBottomList(BaseBean info);

        void returnTreeAppMaterialList(TreeAppMaterialListBean info);

        void returnAppUpdateInfo(BaseDataBean info);

    }

    /**
     * Inside OfficeContract the simple names View and Model resolve to the nested interfaces
     * above, so this Presenter is bound to them rather than to any other View type.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getOfficeList(Map<String, Object> map);

        public abstract void getImageList(Map<String, Object> map);

        public abstract void getPhotoTextList(Map<String, Object> map);

        public abstract void getOfficeCenterList(Map<String, Object> map);

        public abstract void getOfficeBottomList(Map<String, Object> map);

        public abstract void treeAppMaterialList(Map<String, Object> map);

        public abstract void getAppUpdateInfo(Map<String, Object> map);
    }
}
