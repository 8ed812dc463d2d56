/*
 * Declares the SDK's Room database as an abstract class whose getters each hand out the
 * data-access object for one feature area: publications, issues, stories, downloads, ads,
 * bookmarks, search content and PDF pages. Room supplies the concrete subclass that implements
 * these getters. Callers therefore get their DAOs from a built SdkDatabase instance instead of
 * constructing them.
 */
package com.calnovo.sdk.base.data.db;

import androidx.room.RoomDatabase;

import com.calnovo.sdk.base.data.db.features.ads.AdDao;
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfDao;
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryDao;
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataDao;
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityDao;
import com.calnovo.sdk.base.data.db.features.issue.IssueDao;
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageDao;
import com.calnovo.sdk.base.data.db.features.publication.PublicationDao;
import com.calnovo.sdk.base.data.db.features.story.StoryDao;
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageDao;
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfDao;
import com.calnovo.sdk.base.data.db.features.storysearchcontent.StorySearchContentDao;

abstract public class SdkDatabase extends RoomDatabase {

  public abstract PublicationDao getPublicationDao();
  public abstract IssueDao getIssueDao();
  public abstract StoryDao getStoryDao();
  public abstract DownloadMetadataDao getDownloadMetadataDao();
  public abstract StoryImageDao getStoryImageDao();
  public abstract AdDao getAdDao();
  public abstract BookmarkPdfDao getBookmarkPdfDao();
  public abstract BookmarkStoryDao getBookmarkStoryDao();
  public abstract StorySearchContentDao getStorySearchContentDao();
  public abstract DownloadPriorityDao getDownloadPriorityDao();
  public abstract PdfPageDao getPdfPageDao();
  public abstract StoryPdfDao getStoryPdfDao();
}
