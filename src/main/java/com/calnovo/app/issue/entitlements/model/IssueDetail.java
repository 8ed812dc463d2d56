/*
 * Holds one issue together with its publication's data (subscriptions, latest issue, special and
 * recent issue lists, categories) as plain mutable fields. The eight-argument constructor fills
 * the issue part, and setters fill the rest. It crosses Android component boundaries by writing
 * itself into a Parcel as one Serializable object, and CREATOR reads it back by deserializing and
 * casting. ValidationInteractor reads its default subscription's product type, publication id and
 * issue id, and the classic issue check reads its price.
 */
package com.calnovo.app.issue.entitlements.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Category;
import billingmodel.PriceDetails;
import com.calnovo.payments.domain.model.Product;
import com.calnovo.payments.domain.model.Subscription;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * One issue as its profile screen shows it: the issue's own details merged with its publication's
 * (subscriptions, latest issue, other issues, categories). Parcelled whole as a Serializable.
 */
public class IssueDetail implements Parcelable, Serializable {
    private int issueId;
    private String issueName;
    /**
     * Starts as an empty string, but the eight-argument constructor overwrites it with whatever it
     * is given, null included.
     */
    private String issueDescription = "";
    private String coverImage;
    /**
     * The classic issue check reads this: a null price, or an amount of zero or less, makes an
     * unowned, unsubscribed issue Free.
     */
    private PriceDetails price;
    private Product product;
    private int type;
    private int issueLegacyId;
    private int publicationId;
    private String publicationName;
    private String country;
    private String language;
    private String frequency;
    private String publisher;
    /**
     * The list fields start as Collections.emptyList(), which is immutable. The getters return a
     * non-null list until a setter stores null, and adding to a default list throws
     * UnsupportedOperationException.
     */
    private List<Subscription> subscriptions = Collections.emptyList();
    /**
     * The type of its product picks the validation path in ValidationInteractor; when this or its
     * product is null, the issue is treated as UNKNOWN.
     */
    private Subscription defaultSubscription;
    private int numIssues;
    private int latestIssueId;
    private String latestIssueName;
    private String latestIssueCover;
    private List<IssueView> specialIssueList = Collections.emptyList();
    private List<IssueView> recentIssueList = Collections.emptyList();
    private List<Category> categories = Collections.emptyList();

    public IssueDetail() {
    }

    /**
     * Fills only the issue's own fields; the publication fields keep their defaults (0, null or an
     * empty list) until their setters run.
     */
    public IssueDetail(String name, String issueDescription, String coverImage, PriceDetails price,
                       Product product, int type, int id, int legacyIssueId) {
        this.issueName = name;
        this.issueDescription = issueDescription;
        this.coverImage = coverImage;
        this.price = price;
        this.product = product;
        this.type = type;
        this.issueId = id;
        this.issueLegacyId = legacyIssueId;
    }

    public int getIssueId() { return issueId; }
    public void setIssueId(int issueId) { this.issueId = issueId; }
    public String getIssueName() { return issueName; }
    public void setIssueName(String issueName) { this.issueName = issueName; }
    public String getIssueDescription() { return issueDescription; }
    public void setIssueDescription(String issueDescription) { this.issueDescription = issueDescription; }
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    public PriceDetails getPrice() { return price; }
    public void setPrice(PriceDetails price) { this.price = price; }
    public Product getProduct() { return product; }
    public void setProduct(Product product) { this.product = product; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getIssueLegacyId() { return issueLegacyId; }
    public void setIssueLegacyId(int issueLegacyId) { this.issueLegacyId = issueLegacyId; }
    public int getPublicationId() { return publicationId; }
    public void setPublicationId(int publicationId) { this.publicationId = publicationId; }
    public String getPublicationName() { return publicationName; }
    public void setPublicationName(String publicationName) { this.publicationName = publicationName; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getFrequency() { return frequency; }
    public void setFrequency(String frequency) { this.frequency = frequency; }
    public String getPublisher() { return publisher; }
    public void setPublisher(String publisher) { this.publisher = publisher; }
    public List<Subscription> getSubscriptions() { return subscriptions; }
    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through the
     * getter.
     */
    public void setSubscriptions(List<Subscription> subscriptions) { this.subscriptions = subscriptions; }
    public Subscription getDefaultSubscription() { return defaultSubscription; }
    public void setDefaultSubscription(Subscription defaultSubscription) { this.defaultSubscription = defaultSubscription; }
    public int getNumIssues() { return numIssues; }
    public void setNumIssues(int numIssues) { this.numIssues = numIssues; }
    public int getLatestIssueId() { return latestIssueId; }
    public void setLatestIssueId(int latestIssueId) { this.latestIssueId = latestIssueId; }
    public String getLatestIssueName() { return latestIssueName; }
    public void setLatestIssueName(String latestIssueName) { this.latestIssueName = latestIssueName; }
    public String getLatestIssueCover() { return latestIssueCover; }
    public void setLatestIssueCover(String latestIssueCover) { this.latestIssueCover = latestIssueCover; }
    public List<IssueView> getSpecialIssueList() { return specialIssueList; }
    public void setSpecialIssueList(List<IssueView> specialIssueList) { this.specialIssueList = specialIssueList; }
    public List<IssueView> getRecentIssueList() { return recentIssueList; }
    public void setRecentIssueList(List<IssueView> recentIssueList) { this.recentIssueList = recentIssueList; }
    public List<Category> getCategories() { return categories; }
    public void setCategories(List<Category> categories) { this.categories = categories; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object graph through Java serialization instead of field by field, so
        // the write throws if any object it references is not Serializable.
        dest.writeSerializable(this);
    }

    public static final Creator<IssueDetail> CREATOR = new Creator<IssueDetail>() {
        @Override
        public IssueDetail createFromParcel(Parcel in) {
            // Reads back what writeToParcel wrote and casts it; the result is a new deserialized
            // object, not the instance that was written.
            return (IssueDetail) in.readSerializable();
        }

        @Override
        public IssueDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when reading
            // arrays of this type.
            return new IssueDetail[size];
        }
    };
}
