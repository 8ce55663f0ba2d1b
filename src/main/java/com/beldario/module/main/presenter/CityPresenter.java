/*
 * Presenter typed to GameCityContract.GameCityView that declares no members of its own.
 */
package com.beldario.module.main.presenter;

import com.beldario.conmonbase.mvp.BasePresenter;
import com.beldario.module.main.contract.GameCityContract;

public class CityPresenter extends BasePresenter<GameCityContract.GameCityView> {
}
