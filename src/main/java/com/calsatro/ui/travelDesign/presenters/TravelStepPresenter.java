/*
 * Saves an in-progress travel line design for TravelStepFragment. The LineDesignInfo is sent
 * through ServiceAPI.preSaveTravelLine and the response is unwrapped into a Parameter. The
 * fragment then gets either the saved line's id or the error.
 */
package com.calsatro.ui.travelDesign.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.model.Parameter;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.travelDesign.TravelStepFragment;

import io.reactivex.functions.BiConsumer;

public class TravelStepPresenter extends RxPresenter<TravelStepFragment> {


    public void preSaveTravelLine(LineDesignInfo lineDesignInfo) {
        add(new ServiceAPI().preSaveTravelLine(lineDesignInfo).map(new HttpResultFunc<Parameter>()).compose(deliverFirst()).subscribe(split(new BiConsumer<TravelStepFragment, Parameter>() {
            @Override
            public void accept(TravelStepFragment view, Parameter parameter) throws Exception {
                // Only the travel line id from the response reaches the fragment; any other
                // Parameter content is not used here.
                view.saveOK(parameter.getTravelLineId());
            }
        }, new BiConsumer<TravelStepFragment, Throwable>() {
            @Override
            public void accept(TravelStepFragment view, Throwable throwable) throws Exception {
                view.onRequestError(throwable);
            }
        })));
    }
}
