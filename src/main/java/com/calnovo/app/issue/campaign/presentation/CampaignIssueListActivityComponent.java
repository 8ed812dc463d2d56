package com.calnovo.app.issue.campaign.presentation;

/** The injector of CampaignIssueListActivity, implemented by the activity component. */
public interface CampaignIssueListActivityComponent {
  void injectCampaignIssueListActivity(CampaignIssueListActivity campaignIssueListActivity);
}
