package com.mivalio.retrofit2;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivalio.R;
import com.mivalio.appdata.Restring;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.dialog.ProgressDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a response envelope {status, message, data} into success (status 200 or none) or an
 * APIError. Shows the progress dialog from construction to the answer when showLoading is set,
 * and the error message when showError is set.
 */
public abstract class ResponseResolver<T> implements Callback<T> {
    private final Activity activity;
    private final boolean showLoading;
    private final boolean showError;

    public ResponseResolver(Activity activity, boolean showLoading, boolean showError) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.showError = showError;
        if (showLoading) {
            ProgressDialog.show(activity);
        }
    }

    protected abstract void success(T t) throws IOException;

    protected abstract void failure(APIError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (showLoading) {
            ProgressDialog.dismiss();
        }
        JsonObject envelope = null;
        try {
            JsonElement json = response.isSuccessful() ? new Gson().toJsonTree(response.body())
                    : JsonParser.parseString(response.errorBody().string());
            if (json.isJsonObject()) {
                envelope = json.getAsJsonObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int status = envelope != null && envelope.has("status") ? envelope.get("status").getAsInt()
                : response.isSuccessful() ? 200 : response.code();
        if (response.isSuccessful() && response.body() != null && status == 200) {
            try {
                success(response.body());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        String message = envelope != null && envelope.has("message") && !envelope.get("message").isJsonNull()
                ? envelope.get("message").getAsString() : response.message();
        JsonElement data = envelope == null ? null : envelope.get("data");
        String dataText = data == null || data.isJsonNull() ? null
                : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        fail(new APIError(status, message, dataText));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (showLoading) {
            ProgressDialog.dismiss();
        }
        if (t instanceof SocketTimeoutException) {
            fail(new APIError(900, Restring.getString(activity, R.string.socket_timeout_connection), null));
        } else {
            fail(new APIError(0, Restring.getString(activity, R.string.something_went_wrong), null));
        }
    }

    private void fail(APIError error) {
        if (showError && activity != null) {
            new AlertDialog.Builder(activity).message(error.getMessage()).build().show();
        }
        failure(error);
    }
}
