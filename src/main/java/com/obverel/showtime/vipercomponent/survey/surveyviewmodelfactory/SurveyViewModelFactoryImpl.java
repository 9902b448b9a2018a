/*
 * Builds SurveyViewModel objects for the survey screen. One overload turns a
 * CustomerMetadataMapping into a list of field models. The other turns a validation result into a
 * model naming the field and carrying a formatted message. Both take readable labels from
 * getFieldLabel, which looks up a string resource per key and falls back to the key itself.
 */
package com.obverel.showtime.vipercomponent.survey.surveyviewmodelfactory;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.obverel.showtime.R;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.common.widget.fieldlist.model.FieldListItemViewModel;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.store.model.CustomerMetadataMapping;
import com.obverel.showtime.store.model.CustomerMetadataMappingItem;
import com.obverel.showtime.vipercomponent.survey.SurveyViewModelFactory;
import com.obverel.showtime.vipercomponent.survey.surveyview.model.SurveyViewModel;

import java.util.ArrayList;
import java.util.List;

public class SurveyViewModelFactoryImpl implements SurveyViewModelFactory {

    private ResourceManager mResourceManager;
    private ThemeManager mThemeManager;

    public SurveyViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager) {
        mResourceManager = resourceManager;
        mThemeManager = themeManager;
    }

    /**
     * A null mapping or null items yield an empty model with no field list. Every field shares one
     * themed clear-button drawable. Non-mandatory fields get the localized optional word in
     * parentheses appended; a key "age" with no label resource becomes "age (" plus that word plus
     * ")".
     */
    @Override
    public SurveyViewModel createViewModel(CustomerMetadataMapping mapping) {

        SurveyViewModel viewModel = new SurveyViewModel();
        if (mapping == null) {
            return viewModel;
        }

        CustomerMetadataMappingItem[] mappingItems = mapping.getItems();
        if (mappingItems == null) {
            return viewModel;
        }

        Drawable clearDrawable = mThemeManager.getDrawable("login_formsField_clearButtonImage",
                "login_formsField_clearButtonImageColor");

        String optionalField = "(" + mResourceManager.getString(R.string.form_optional) + ")";
        List<FieldListItemViewModel> fieldList = new ArrayList<>();

        for (CustomerMetadataMappingItem item : mappingItems) {

            FieldListItemViewModel fieldViewModel = new FieldListItemViewModel();
            String keyLabel = getFieldLabel(item.getKey());

            fieldViewModel.setId(item.getKey());
            if (!item.isMandatory()) {
                keyLabel += " " + optionalField;
            }

            fieldViewModel.setLabel(keyLabel);
            fieldViewModel.setChoices(item.getValue());
            fieldViewModel.setClearDrawable(clearDrawable);

            fieldList.add(fieldViewModel);
        }

        viewModel.setFieldList(fieldList);

        return viewModel;
    }

    /**
     * The form_invalidField string is used as a format pattern with the field's readable label as
     * its argument. The field key is stored unchanged, so the view can find the matching row.
     */
    @Override
    public SurveyViewModel createViewModel(DataValidator.Error error, String field) {

        SurveyViewModel viewModel = new SurveyViewModel();
        String errorMessage = mResourceManager.getString(R.string.form_invalidField);

        errorMessage = String.format(errorMessage,
                getFieldLabel(field));

        viewModel.setErrorField(field);
        viewModel.setErrorMessage(errorMessage);

        return viewModel;
    }

    /**
     * Resource names are "customer_metadata_" followed by the key. A null or empty lookup result
     * falls back to the raw key.
     */
    private String getFieldLabel(String key) {

        String res = mResourceManager.getString("customer_metadata_" + key);
        return !TextUtils.isEmpty(res) ? res : key;
    }
}
