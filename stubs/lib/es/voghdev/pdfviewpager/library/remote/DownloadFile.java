// Stand-in for PdfViewPager's DownloadFile (es.voghdev.pdfviewpager): only its listener is used here.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
