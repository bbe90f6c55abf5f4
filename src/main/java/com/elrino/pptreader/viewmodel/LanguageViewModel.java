/*
 * Empty view model that adds nothing to BaseViewModel.
 */
package com.elrino.pptreader.viewmodel;

import com.elrino.pptreader.view.base.BaseViewModel;

public class LanguageViewModel extends BaseViewModel {
}
