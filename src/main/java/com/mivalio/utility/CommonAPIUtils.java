package com.mivalio.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.mivalio.R;
import com.mivalio.activity.CheckOutActivity;
import com.mivalio.activity.MultipleWorkflowActivity;
import com.mivalio.activity.NLevelWorkFlowActivity;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.BaseModel;
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData;
import com.mivalio.models.userdata.Datum;
import com.mivalio.models.userdata.UserData;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;

import java.util.List;

public class CommonAPIUtils {

    /**
     * Opens the home screen for the user's forms with the UserData: MultipleWorkflowActivity when
     * there are several workflows, NLevelWorkFlowActivity for an N-level form once its category
     * tree is loaded, CheckOutActivity otherwise. The two flags are handed to the category request
     * (progress dialog, error dialog).
     */
    public static void getSuperCategories(final UserData userData, final Activity activity, boolean showLoading, boolean showError) {
        if (UIManager.isGetSuperCategoriesInProgress) {
            return;
        }
        List<Datum> forms = userData.getData().getFormSettings();
        AppConfig.setIsMultipleWorkflow(activity, forms.size() > 1);
        Class<? extends Activity> home = homeActivity(forms);
        if (home != NLevelWorkFlowActivity.class) {
            openHome(activity, home, userData);
        } else {
            UIManager.isGetSuperCategoriesInProgress = true;
            CommonParams params = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(activity))
                    .add("form_id", forms.get(0).getFormId())
                    .add("user_id", userData.getData().getVendorDetails().getUserId())
                    .add("app_device_type", Dependencies.getDeviceType(activity))
                    .build();
            RestClient.getApiInterface(activity).getNLevelCategories(params.getMap())
                    .enqueue(new ResponseResolver<BaseModel>(activity, showLoading, showError) {
                        @Override
                        protected void success(BaseModel baseModel) {
                            UIManager.isGetSuperCategoriesInProgress = false;
                            Dependencies.setNLevelData(baseModel.toResponseModel(NLevelWorkFlowData.class));
                            openHome(activity, NLevelWorkFlowActivity.class, userData);
                        }

                        @Override
                        protected void failure(APIError error) {
                            UIManager.isGetSuperCategoriesInProgress = false;
                        }
                    });
        }
    }

    /** The home of these forms: the offerings for several, the catalogue for an N-level one, else the task form. */
    public static Class<? extends Activity> homeActivity(List<Datum> forms) {
        if (forms != null && forms.size() > 1) {
            return MultipleWorkflowActivity.class;
        }
        return forms != null && !forms.isEmpty() && forms.get(0).getIsNlevel() ? NLevelWorkFlowActivity.class : CheckOutActivity.class;
    }

    private static void openHome(Activity activity, Class<? extends Activity> home, UserData userData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        Intent intent = new Intent(activity, home);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ActivityCompat.finishAffinity(activity);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
