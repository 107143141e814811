/*
 * Shows one page of a PDF at a time as a bitmap in an ImageView for a Titanium view. The
 * constructor reads fileName from the proxy, opens a seekable descriptor and a PdfRenderer over
 * it, renders the first page and installs the ImageView as the native view. If opening throws, it
 * tidies up, shows a toast and fires a failure event. The renderer, the open page and the
 * descriptor are shared state: showPage swaps the single open page, the click methods step its
 * index by one, and release closes all three.
 */
package com.pelvivik;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiUIView;

public class View extends TiUIView {
	private static final String LCAT = "PdfviewerModule";
	/**
	 * This view's own file name; a view given none opens nothing.
	 */
	private String mFileName;

	private int mPageIndex = 0;
	
	private PdfRenderer mPdfRenderer;
	/**
	 * The only open page of the renderer; its index is the current position, and it stays open
	 * until replaced or closed.
	 */
	private PdfRenderer.Page mCurrentPage;
	private ImageView mImageView;
    private ParcelFileDescriptor mFileDescriptor;

	public View(TiViewProxy proxy) {
        super(proxy);
        
        // A missing fileName leaves mFileName null, so openRenderer returns false and no native
        // view is set.
        if (proxy.hasProperty("fileName")){
            String property = TiConvert.toString(proxy.getProperty("fileName"));
            Log.d(LCAT, property);
            mFileName = property;
        }else{
            Log.d(LCAT,"No property exists");
        }
        
        // The file is opened here in the constructor, so only a fileName already in mFileName at
        // this point is used.
        try {
            // Page 0 is rendered before setNativeView, so the ImageView that showPage creates
            // exists by the time it is installed.
            if(openRenderer(proxy.getActivity())){
                Log.d(LCAT, "Result from open renderer is true");
                showPage(mPageIndex, proxy.getActivity());
                setNativeView(mImageView);               
            }else{
                Log.d(LCAT, "Error setting up file");
            }
            
        } catch (IOException except) {
            except.printStackTrace();
            closeRenderer();
            Toast.makeText(proxy.getActivity(), "Error! " + except.getMessage(), Toast.LENGTH_SHORT).show();
            eventFailure(proxy);
        }
    }       

        private void eventFailure(TiViewProxy proxy)
        {
            // The event is built only when a script listens, with the single key failure set to
            // the string 500.
            if (proxy.hasListeners("failure")) {
		KrollDict event = new KrollDict();
                event.put("failure", "500");
		proxy.fireEvent("failure", event);
            }
	}
        
        @Override
        public void processProperties(KrollDict d) {
		super.processProperties(d); // If you forget to call this, your properties won't be set.
		Log.d(LCAT, "Processing properties");
		// Only a non-null fileName replaces the stored one; a file the constructor already opened
		// is not reopened by this.
		if (d.containsKeyAndNotNull("fileName")) {
			mFileName = d.getString("fileName");
		}
	}

        @Override
        public void release() {
            closeRenderer();
            super.release();
        }

        /**
         * Closes the open page, the renderer and the file descriptor, whichever are open.
         */
        private void closeRenderer() {
            // Each field is nulled after closing, so a second call, such as release after a failed
            // constructor, does nothing more.
            if (mCurrentPage != null) {
                mCurrentPage.close();
                mCurrentPage = null;
            }
            if (mPdfRenderer != null) {
                mPdfRenderer.close();
                mPdfRenderer = null;
            }
            // The descriptor is closed last because the renderer reads from it; a failure closing
            // it is only logged.
            try {
                if (mFileDescriptor != null) {
                    mFileDescriptor.close();
                    mFileDescriptor = null;
                }
            } catch (IOException except) {
                Log.e(LCAT, "Error closing file: " + except.getMessage());
            }
        }

        
        private boolean openRenderer(Context context) throws IOException {
            boolean success = false;
            Log.d(LCAT, "The file name " + mFileName);
            // Success needs both a file name and a non-null descriptor; if either is missing, the
            // method returns false without throwing.
            if(mFileName != null){
              mFileDescriptor = getSeekableFileDescriptor(mFileName, context);
              if(mFileDescriptor != null){
                   Log.d(LCAT, "File description exists!");
                 // This is the PdfRenderer we use to render the PDF.
                 mPdfRenderer = new PdfRenderer(mFileDescriptor);
                 success = true;
              }else{
                  Log.d(LCAT, "File description doesn't exist :(");
              }
            }
            return success;
        }
        
        /**
         * Resolves the name in three steps. A path that exists opens directly. A relative name is
         * otherwise looked up under the app's files directory, so doc.pdf opens filesDir/doc.pdf.
         * A missing absolute path becomes a file: URI opened through the content resolver.
         */
        protected ParcelFileDescriptor getSeekableFileDescriptor(String filename, Context context) throws IOException {
            Log.d(LCAT, "HERE");
                File f = new File(filename);
                Log.d(LCAT, "new file");
                    if(f.exists())
                    {
                        Log.d(LCAT, "DO I EXIST?");
                        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
                    }else if(isAnAsset(filename))
                    {
                        Log.d(LCAT, "Am I an asset?");
                        String dirToCopyInto = context.getFilesDir().getAbsolutePath();
                        f = new File(dirToCopyInto, filename);
                        // If the files directory has no such file, open throws
                        // FileNotFoundException, which reaches the constructor's catch.
                        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
                        
                    }else {
                        Log.d(LCAT, "I'm a uri?");
                        return context.getContentResolver().openFileDescriptor(Uri.parse(f.toURI().toString()), "r");
                    }   
        }
        
        
        protected boolean isAnAsset(String filename) {
            // Any name without a leading slash counts as an asset: docs/a.pdf gives true and
            // /docs/a.pdf gives false, so only absolute paths reach the URI branch.
            if (!filename.startsWith("/")) 
            {
                return true;
            }
            return false;
        }
        
        
	 private void showPage(int index, Context context) {
             Log.d(LCAT, "In show page");
             Log.d(LCAT, "The index" + index);
             // An index at or past the page count leaves the current page and image unchanged;
             // with 3 pages, index 3 returns here.
             if (mPdfRenderer.getPageCount() <= index) {
                 Log.d(LCAT, "No page count");
                 return;
             }else{

                 // Close the current page before opening another one.
                 if (mCurrentPage != null) {
                    Log.d(LCAT, "Closing page");
                     mCurrentPage.close();
                 }

                 // Use `openPage` to open a specific page in PDF.
                 Log.d(LCAT, "Updating...");
                 mCurrentPage = mPdfRenderer.openPage(index);

                 // Important: the destination bitmap must be ARGB (not RGB).
                 Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);

                 // Here, we render the page onto the Bitmap.
                 // To render a portion of the page, use the second and third parameter. Pass nulls to get the default result.
                 // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
                 mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                 Log.d(LCAT,"Rendering"+ index);
                // The bitmap takes the page's own width and height, and the ImageView is created
                // once here and then reused for later pages.
                if(mImageView != null){
                    Log.d(LCAT, "image already exists");
                    mImageView.setImageBitmap(bitmap);
                    setNativeView(mImageView);
                }else{
                    Log.d(LCAT,"new image");
                    mImageView = new ImageView(context);
                    mImageView.setImageBitmap(bitmap);
                    setNativeView(mImageView);
                }
             }
         }
         
         /**
          * 0 when no file is open.
          */
         public int getPageCount(){
             if (mPdfRenderer == null) {
                 return 0;
             }
             Log.d(LCAT, "Page count"+mPdfRenderer.getPageCount());
            return mPdfRenderer.getPageCount();
         }
         
         /**
          * -1 when no page is shown.
          */
         public int currentIndex() {
            return mCurrentPage == null ? -1 : mCurrentPage.getIndex();
         }
         
         public void clickForward(TiViewProxy proxy) {
            // With no open page nothing moves; stepping past the last page is absorbed by
            // showPage's bounds check.
            if(mCurrentPage != null){
            Log.d(LCAT, "GOING FORWARD");
            showPage((mCurrentPage.getIndex() + 1), proxy.getActivity());    
             }
         }
         
         public void clickBackwards(TiViewProxy proxy) {
             if(mCurrentPage != null){
                Log.d(LCAT, "GOING Backwards");
                int index_num = (mCurrentPage.getIndex() - 1);
                // The lower bound is checked here because showPage checks only the upper one; from
                // page 0, the request for -1 is dropped.
                if(index_num >= 0){
                  showPage(index_num, proxy.getActivity());
                }
             }
         }

}
