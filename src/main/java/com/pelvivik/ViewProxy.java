/*
 * Builds the PDF view for Titanium and forwards page queries and page turns to it. createView
 * constructs the view, which opens and renders the file at once, and sets it to fill both
 * dimensions. The other methods cast the stored view and use it, returning 0 pages or index -1, or
 * doing nothing, while no view exists.
 */
package com.pelvivik;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

public class ViewProxy extends TiViewProxy {

    @Override
    public TiUIView createView(Activity activity) {
        View view = new View(this);
        view.getLayoutParams().autoFillsHeight = true;
        view.getLayoutParams().autoFillsWidth = true;
        return view;
    }
    
    public int totalPageNumbers() {
      // Each accessor casts the view built by createView; before it exists there is no page.
      View view = (View) this.view;
      return view == null ? 0 : view.getPageCount();
    }
    
    public int currentPageIndex() {
        View view = (View) this.view;
        return view == null ? -1 : view.currentIndex();
    }
    
    public void clickForward() {
        View view = (View) this.view;
        if (view != null) {
            view.clickForward(this);
        }
    }
    
    public void clickBackwards() {
        View view = (View) this.view;
        if (view != null) {
            view.clickBackwards(this);
        }
    }
        
    @Override
    public void handleCreationDict(KrollDict options) {
        super.handleCreationDict(options);
     	}
}
