package com.qualara.java_client.core.documents.output.export;

/**
 * A piece of a text item placed on a printed page: the renderer that paged the text and which of
 * its pages goes here.
 */
public class CoreTextPrintData extends CorePrintData {
    private CoreTextRenderer mRenderer;
    /**
     * Index of the renderer's page drawn here, counted from 0. The renderer draws nothing for an
     * index past its last page.
     */
    private int mTextRendererPage;

    public CoreTextRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(CoreTextRenderer renderer) {
        mRenderer = renderer;
    }

    public int getTextRendererPage() {
        return mTextRendererPage;
    }

    public void setTextRendererPage(int page) {
        mTextRendererPage = page;
    }
}
