package com.calnovo.sdk.base.data.db.features.pdfpage;

import java.util.List;

public interface PdfPageDao {

    List<PdfPageEntity> getByIssueId(int issueId);

    /**
     * Returns null when no page of the issue has that folio.
     */
    PdfPageEntity getByIssueIdAndFolio(int issueId, String folioNumber);

    List<PdfPageEntity> getPagesPerStory(int storyId);

    void insertAllBlocking(List<PdfPageEntity> pages);

    long insertBlocking(PdfPageEntity page);
}
