/*
 * Declares the backend calls that ArticleInteractor chains to build an article. The issue comes
 * first, because its publication id feeds the publication call, and the TOC entry and HTML follow.
 * The JSON endpoints are wrapped in Paged, whose data the caller unwraps, while the HTML comes
 * back as a raw body.
 */
package com.calnovo.sdk.article.domain

import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.IssueTocInformationDto
import com.calnovo.services.model.response.PublicationDetailsDto
import fg.Paged
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's articles: the issue and publication they belong to, their entries and text. */
interface ArticleService {

    /**
     * Both path values are substituted into the url, and the caller reads the issue from the Paged
     * wrapper's data.
     */
    @GET("newsstand/v2/newsstands/{cydenexId}/issues/{issueId}")
    suspend fun getIssue(
        @Path("cydenexId") cydenexId: Int,
        @Path("issueId") issueId: Int,
    ): Paged<IssueDetailsDto, GenericMetadataDto?>

    /**
     * The publication id passed here is the one from the issue's details.
     */
    @GET("newsstand/v2/newsstands/{cydenexId}/publications/{publicationId}")
    suspend fun getPublication(
        @Path("cydenexId") cydenexId: Int,
        @Path("publicationId") publicationId: Int,
    ): Paged<PublicationDetailsDto, GenericMetadataDto?>

    /**
     * ArticleInteractor asks for page 1 with a limit of 500 and looks for the article only in that
     * page.
     */
    @GET("newsstand/v2/newsstands/{cydenexId}/issues/{issueId}/toc")
    suspend fun getArticles(
        @Path("cydenexId") cydenexId: Int,
        @Path("issueId") issueId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Paged<List<IssueTocInformationDto>, GenericMetadataDto?>

    /** The article's HTML; 403 when the user may only preview it. */
    @GET("content/v1/issues/{issueId}/stories/{articleId}.html")
    suspend fun getArticleHtml(
        @Path("issueId") issueId: Int,
        @Path("articleId") articleId: Int,
    ): ResponseBody
}
