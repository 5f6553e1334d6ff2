/*
 * Wraps the map view that SupportMapFragment creates in a FrameLayout, so every touch on the map
 * passes through one dispatchTouchEvent before the map sees it. The inner wrapper reads the
 * fragment's touchListener field. It calls onTouch when the first finger goes down, and onRelease
 * when the last finger lifts or the gesture is cancelled, then passes the event on unchanged.
 */
package com.mivalio.mapfiles;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment that reports the finger going down on the map and coming up again.
 */
public class TouchableMapFragment extends SupportMapFragment {
    /**
     * Null until setTouchListener is called; while it is null, touches reach the map with no
     * report.
     */
    private OnTouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        TouchableWrapper wrapper = new TouchableWrapper(requireContext());
        wrapper.addView(mapView);
        return wrapper;
    }

    void setTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    interface OnTouchListener {
        void onTouch();

        void onRelease();
    }

    private class TouchableWrapper extends FrameLayout {
        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (touchListener != null) {
                // The masked action drops the pointer index, and ACTION_POINTER_DOWN and
                // ACTION_POINTER_UP are not matched, so a second finger fires nothing.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        touchListener.onTouch();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touchListener.onRelease();
                        break;
                }
            }
            // Always forwarded, so map panning and zooming keep working, and the map's own answer
            // is returned.
            return super.dispatchTouchEvent(event);
        }
    }
}
