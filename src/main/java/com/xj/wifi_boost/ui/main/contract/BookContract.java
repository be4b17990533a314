/*
 * Declares the MVP contract for reading chapters: a Model whose methods each take a parameter map
 * and return an RxJava Observable, a View with one callback per request, and an abstract Presenter
 * bound to both through BasePresenter. Each Model method has a View callback with the same stem
 * whose argument type matches that Observable's payload type, and a Presenter method with the same
 * name and map parameter.
 */
package com.xj.wifi_boost.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.wifi_boost.bean.BaseDataBean;
import com.xj.wifi_boost.bean.BaseDataListBean;

import java.util.Map;

import rx.Observable;

public interface BookContract {

    interface Model extends BaseModel {

        Observable<BaseDataBean> getChapterContent(Map<String, Object> map);

        Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> map);

        Observable<BaseDataBean> addReadingRecord(Map<String, Object> map);

        /**
         * Chapter tree and chapter list are the only requests here that yield a BaseDataListBean;
         * the other four yield BaseDataBean.
         */
        Observable<BaseDataListBean> getChapterTree(Map<String, Object> map);

        Observable<BaseDataListBean> getChapterList(Map<String, Object> map);

        Observable<BaseDataBean> getReadingRecord(Map<String, Object> map);
    }

    interface View extends BaseView {

        void returngetChapterContent(BaseDataBean info);

        void returngetAdjacentChapterContent(BaseDataBean info);

        void returnaddReadingRecord(BaseDataBean info);

        void returngetChapterTree(BaseDataListBean info);

        void returngetChapterList(BaseDataListBean info);

        void returngetReadingRecord(BaseDataBean info);
    }

    abstract class Presenter extends BasePresenter<BookContract.View, BookContract.Model> {

        public abstract void getChapterContent(Map<String, Object> map);

        public abstract void getAdjacentChapterContent(Map<String, Object> map);

        public abstract void addReadingRecord(Map<String, Object> map);

        public abstract void getChapterTree(Map<String, Object> map);

        public abstract void getChapterList(Map<String, Object> map);

        public abstract void getReadingRecord(Map<String, Object> map);
    }


}
