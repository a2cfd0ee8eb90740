/*
 * Declares the server's HTTP endpoints as Retrofit methods. Each method returns a Call that sends
 * nothing until the caller runs execute or enqueue, and the reply body is converted into the named
 * response class. The paths are relative, so they resolve against whatever base URL the Retrofit
 * instance was built with. Almost every method sends an access_token and a user_id, and most put
 * every argument in the URL query string; only the FormUrlEncoded and Multipart methods fill a
 * request body. Retrofit drops any Query or Field argument whose value is null, so the server sees
 * the key as absent, not empty.
 */
package com.telrivex.artproject.api;

import com.telrivex.artproject.api.response.AccountContactPrivacyResopnse;
import com.telrivex.artproject.api.response.AchivementResponse;
import com.telrivex.artproject.api.response.AppLogoResponse;
import com.telrivex.artproject.api.response.BlockUnblockListResponse;
import com.telrivex.artproject.api.response.BlockUnblockResponse;
import com.telrivex.artproject.api.response.CategoryResponse;
import com.telrivex.artproject.api.response.ChangePasswordResponse;
import com.telrivex.artproject.api.response.CommentListResponse;
import com.telrivex.artproject.api.response.ConfirmOrDeleteRequestResponse;
import com.telrivex.artproject.api.response.DeleteAccountResponse;
import com.telrivex.artproject.api.response.DeleteFollowRequestResponse;
import com.telrivex.artproject.api.response.DeletePostResponse;
import com.telrivex.artproject.api.response.DoCommentResponse;
import com.telrivex.artproject.api.response.DoLikeUnLikeResponse;
import com.telrivex.artproject.api.response.DocumentsListResponse;
import com.telrivex.artproject.api.response.EmailVerificationResponse;
import com.telrivex.artproject.api.response.FAQCategoriesListResponse;
import com.telrivex.artproject.api.response.FollowRequestListResponse;
import com.telrivex.artproject.api.response.FollowResponse;
import com.telrivex.artproject.api.response.FollowersListRespons;
import com.telrivex.artproject.api.response.FollowingListResponse;
import com.telrivex.artproject.api.response.ForgotPasswordResponse;
import com.telrivex.artproject.api.response.GallaryListDataResponse;
import com.telrivex.artproject.api.response.GetPostDataResponse;
import com.telrivex.artproject.api.response.GetSavedPostDataResponse;
import com.telrivex.artproject.api.response.GetSearchUserTimelineResponse;
import com.telrivex.artproject.api.response.GetUserMainCategoriesResponse;
import com.telrivex.artproject.api.response.GetUserTimelinesDataResponse;
import com.telrivex.artproject.api.response.HelpResponse;
import com.telrivex.artproject.api.response.LikeCommentResponse;
import com.telrivex.artproject.api.response.LikeListResponse;
import com.telrivex.artproject.api.response.LoginResponse;
import com.telrivex.artproject.api.response.LoginWithEmailResponse;
import com.telrivex.artproject.api.response.LogoutResponse;
import com.telrivex.artproject.api.response.NotificationReadResponse;
import com.telrivex.artproject.api.response.NotificationResponse;
import com.telrivex.artproject.api.response.PeopleMayKnowListResponse;
import com.telrivex.artproject.api.response.PersonalCommListRespons;
import com.telrivex.artproject.api.response.PostCategoriesResponse;
import com.telrivex.artproject.api.response.PostTypeResponse;
import com.telrivex.artproject.api.response.ProfileUpdateResponse;
import com.telrivex.artproject.api.response.SavePostResponse;
import com.telrivex.artproject.api.response.SaveUnsavePostResponse;
import com.telrivex.artproject.api.response.SearchResultResponse;
import com.telrivex.artproject.api.response.SearchedUserProfileDetailsResponse;
import com.telrivex.artproject.api.response.SelectedCategoryResponse;
import com.telrivex.artproject.api.response.SetCategoryResponse;
import com.telrivex.artproject.api.response.SignUpResponse;
import com.telrivex.artproject.api.response.SubmitHelpTicketResponse;
import com.telrivex.artproject.api.response.UnFollowResponse;
import com.telrivex.artproject.api.response.UserAccountPrivacyResponse;
import com.telrivex.artproject.api.response.UserProfilePictureResponse;
import com.telrivex.artproject.api.response.UserProfileResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIInterface {


    /**
     * Both the email and the password use encoded = true, so Retrofit treats them as already
     * percent-encoded. An escape such as %40 in either value is passed through as is instead of
     * becoming %2540. FormUrlEncoded needs at least one Field, and the password is that field
     * here; without it Retrofit rejects the method when building the service.
     */
    @POST("userLoginApi.php")     // the password travels in the form body, not the URL
    @FormUrlEncoded
    Call<LoginWithEmailResponse> makeLogin(@Query("access_token") String token,
                                           @Query(value = "email_id", encoded = true) String emailOrMobileNumber,
                                           @Field(value = "password", encoded = true) String password,
                                           @Query("device_token") String deviceId);


    /**
     * The password is the only form field; the other nine values go in the query string with
     * Retrofit's default encoding. The arguments are positional Strings, so swapping two
     * neighbours, for example dob and gender, still compiles but sends each value under the other
     * key.
     */
    @POST("userSignUpApi.php")     // the password travels in the form body, not the URL
    @FormUrlEncoded
    Call<SignUpResponse> signUp(@Query("access_token") String token,
                                @Query("username") String username,
                                @Query("fullname") String fullname,
                                @Query("emailid") String emailId,
                                @Field("password") String password,
                                @Query("dob") String dob,
                                @Query("gender") String gender,
                                @Query("is_gmail_sign_up") String isGmailSignup,
                                @Query("user_profile_pic") String userProfilePic,
                                @Query("gmail_access_token") String gmailToken);


    /**
     * Unlike most methods here it takes no user_id; the email is the only lookup value sent.
     */
    @GET("verifiedUserEmailApi.php")
    Call<EmailVerificationResponse> verifyUserEmail(@Query("access_token") String accessToken,
                                                    @Query("email_id") String emailId);

    /**
     * The argument order is reversed compared with the rest of the interface: mobile number first,
     * token second. The reply is parsed as LoginResponse, not as a verification response.
     */
    @GET("verifiedUserMobileNumberApi.php")
    Call<LoginResponse> verifyUserByMobileNumber(@Query("mobile_number") String mobileNumber,
                                                 @Query("access_token") String token);


    @GET("userLogoutApi.php")
    Call<LogoutResponse> logoutUSer(@Query("access_token") String accessToken,
                                    @Query("user_id") String userId);


    /**
     * The request carries no like or unlike flag, only the post and user ids, so the client cannot
     * choose the direction of the change in this call.
     */
    @GET("setPostLikeApi.php")
    Call<DoLikeUnLikeResponse> doLikeUnLikeApi(@Query("access_token") String access_token,
                                               @Query("post_id") String post_id,
                                               @Query("user_id") String user_id);


    /**
     * The comment text travels in the query string, and Retrofit percent-encodes it. So "hi & bye"
     * is sent as hi%20%26%20bye and cannot split into extra parameters. is_personal and comment_to
     * are passed through as plain strings, and getCommentsList sends the same is_personal key.
     */
    @GET("setPostCommentApi.php")
    Call<DoCommentResponse> doCommentsApi(@Query("access_token") String access_token,
                                          @Query("user_id") String user_id,
                                          @Query("post_id") String post_id,
                                          @Query("comment") String comment,
                                          @Query("is_personal") String is_personal,
                                          @Query("comment_to") String comment_to);


    /**
     * As with likes, save and unsave share this one endpoint, and no flag states which of the two
     * is wanted.
     */
    @GET("savePostForLaterApi.php")
    Call<SaveUnsavePostResponse> doSaveUnsaveApi(@Query("access_token") String access_token,
                                                 @Query("user_id") String user_id,
                                                 @Query("post_id") String post_id);


    @GET("getPostCategoryApi.php")
    Call<PostCategoriesResponse> getPostCategoriesApi(@Query("access_token") String access_token,
                                                      @Query("user_id") String user_id);


    @GET("getPostTypeApi.php")
    Call<PostTypeResponse> getPostTypeApi(@Query("access_token") String access_token,
                                          @Query("user_id") String user_id);


    /**
     * The only endpoint here with no parameters at all, not even an access_token.
     */
    @GET("getAppLogoApi.php")
    Call<AppLogoResponse> getAppLogo();



    /**
     * It is declared as POST but has no Field or Part arguments, so Retrofit sends an empty body
     * and all three values go in the query string. The interest value uses encoded = true:
     * Retrofit assumes it is already percent-encoded. A sequence such as %2C in it therefore
     * reaches the server as a comma, not as the literal text %2C.
     */
    @POST("setUserInterestApi.php")
    Call<SetCategoryResponse> setUserInterestCategory(@Query("access_token") String access_token,
                                                      @Query("user_id") String user_id,
                                                      @Query(value = "user_interest_cat_subcat", encoded = true)   String user_interest_cat_subcat);


    /**
     * The Java parameter named notificationType is sent under the key notification_id, and the
     * is_read string goes along in the same request.
     */
    @GET("readNotificationApi.php")
    Call<NotificationReadResponse> readNotificationList(@Query("access_token") String access_token,
                                                        @Query("user_id") String user_id,
                                                        @Query("notification_id") String notificationType,
                                                        @Query("is_read") String isRead);


    @GET("getUserInterestMainCategoryApi.php")
    Call<GetUserMainCategoriesResponse> getUserCategoriesApi(@Query("access_token") String access_token,
                                                             @Query("user_id") String user_id);


    @GET("getUserInterestCategoryApi.php")
    Call<CategoryResponse> getCategories(@Query("access_token") String access_token,
                                         @Query("user_id") String user_id);


    @GET("getFaqsApi.php")
    Call<HelpResponse> getFAQHelpList(@Query("access_token") String access_token,
                                      @Query("user_id") String user_id);


    /**
     * Despite FAQ in the method name, this reads from getSupportTicketCategoryApi.php, the same
     * ticket area that submitHelpTicketApi writes to.
     */
    @GET("getSupportTicketCategoryApi.php")
    Call<FAQCategoriesListResponse> getFAQCategoriesList(@Query("access_token") String access_token,
                                                         @Query("user_id") String user_id);


    /**
     * The ticket title and content are sent in the URL query string, percent-encoded by Retrofit.
     * Long content therefore makes the URL itself longer rather than filling a request body.
     */
    @GET("saveSupportTicketApi.php")
    Call<SubmitHelpTicketResponse> submitHelpTicketApi(@Query("access_token") String access_token,
                                                       @Query("user_id") String user_id,
                                                       @Query("category_id") String category_id,
                                                       @Query("user_name") String user_name,
                                                       @Query("title") String title,
                                                       @Query("content") String content);


    /**
     * Confirm and delete are two separate keys rather than one action value. Nothing here prevents
     * passing both or neither, so the caller's pair of strings sets the combination the server
     * receives. notification_desc is sent in the same request.
     */
    @GET("setFollowRequestApi.php")
    Call<ConfirmOrDeleteRequestResponse> confirmOrDeleteRequest(@Query("access_token") String access_token,
                                                                @Query("user_id") String user_id,
                                                                @Query("to_request_user_id") String to_request_user_id,
                                                                @Query("is_delete") String is_delete,
                                                                @Query("is_confirm") String is_confirm,
                                                                @Query("notification_desc") String notification_desc);


    /**
     * The Java names and the keys differ: the first id, named toCurrentUser, goes out as
     * from_request, and the second, toNewUser, goes out as to_request. getDeleteRequest uses the
     * same pair of keys.
     */
    @GET("sendFollowRequestApi.php")
    Call<FollowResponse> followUSer(@Query("access_token") String accessToken,
                                    @Query("from_request") String toCurrentUser,
                                    @Query("to_request") String toNewUser,
                                    @Query("notification_desc") String notification_desc);



    /**
     * Takes only the token and user_id. getSearchUserData sends the same two values plus a
     * search_user_id key to a separate endpoint.
     */
    @GET("getUserTimelineDetailsApi.php")
    Call<GetUserTimelinesDataResponse> getUserTimelineDataApi(@Query("access_token") String access_token,
                                                              @Query("user_id") String user_id);


    @GET("getUserFeedsDetailsApi.php")
    Call<GetPostDataResponse> getPostDataApi(@Query("access_token") String access_token,
                                             @Query("user_id") String user_id);


    @GET("getUserPostLikeApi.php")
    Call<LikeListResponse> getLikeList(@Query("access_token") String access_token,
                                       @Query("user_id") String user_id,
                                       @Query("post_id") String post_id);


    /**
     * Takes two ids, user_id and gallery_user_id. getDocumentsData sends the same pair of keys to
     * its own endpoint.
     */
    @GET("getUserGalleryApi.php")
    Call<GallaryListDataResponse> getGalleryData(@Query("access_token") String access_token
            , @Query("user_id") String user_id,
                        @Query("gallery_user_id") String gallery_user_id);


    @GET("getUserDocumentApi.php")
    Call<DocumentsListResponse> getDocumentsData(@Query("access_token") String access_token,
                                                 @Query("user_id") String user_id,
                                                 @Query("gallery_user_id") String gallery_user_id);


    /**
     * The second id goes under search_user_id here, not gallery_user_id as in the gallery and
     * document calls beside it.
     */
    @GET("getUserAchievementApi.php")
    Call<AchivementResponse> getUserAchievementData(@Query("access_token") String access_token,
                                                    @Query("user_id") String user_id,
                                                    @Query("search_user_id") String search_user_id);


    @GET("getSearchUserTimelineDetailsApi.php")
    Call<GetSearchUserTimelineResponse> getSearchUserData(@Query("access_token") String access_token,
                                                          @Query("user_id") String user_id,
                                                          @Query("search_user_id") String search_user_id);


    @GET("getKnownPeopleListApi.php")
    Call<PeopleMayKnowListResponse> getPeopleMayKnowList(@Query("access_token") String access_token,
                                                         @Query("user_id") String user_id);


    @GET("getBlockedUserListApi.php")
    Call<BlockUnblockListResponse> getBlockListApi(@Query("access_token") String access_token,
                                                   @Query("user_id") String user_id);


    /**
     * The is_personal key that doCommentsApi sends is sent here as well. getPersonalCommUser below
     * reads from a different endpoint and takes no is_personal value.
     */
    @GET("getUserPostCommentApi.php")
    Call<CommentListResponse> getCommentsList(@Query("access_token") String access_token,
                                              @Query("user_id") String user_id,
                                              @Query("post_id") String post_id,
                                              @Query("is_personal") String is_personal);


    @GET("getPersonalPostCommentListApi.php")
    Call<PersonalCommListRespons> getPersonalCommUser(@Query("access_token") String access_token,
                                                      @Query("user_id") String user_id,
                                                      @Query("post_id") String post_id);


    /**
     * One endpoint with no direction flag serves both block and unblock, as with likes and saves
     * above. Only block_user_id names the other account.
     */
    @GET("blockUserProfileApi.php")
    Call<BlockUnblockResponse> getBlockUnblockApi(@Query("access_token") String access_token,
                                                  @Query("user_id") String user_id,
                                                  @Query("block_user_id") String block_user_id);


    @GET("getUserSavedPostApi.php")
    Call<GetSavedPostDataResponse> getSavedPostDataApi(@Query("access_token") String access_token,
                                                       @Query("user_id") String user_id);


    /**
     * Each element of partArrayList is added as its own part, and the annotation gives no name, so
     * each MultipartBody.Part must supply its own form name. An empty list leaves the body with no
     * parts, which OkHttp refuses to build, so at least one attachment is required. All the text
     * fields, coordinates and tagged people still go in the query string. The reply is handed back
     * as a raw String, not parsed into a response class.
     */
    @POST("saveUsersPostApi.php")     // post with attachments
    @Multipart
    Call<String> savePostApi(@Query("access_token") String access_token,
                             @Query("user_id") String user_id,

                             @Query("title") String title,
                             @Query("content") String content,
                             @Query("post_type") String post_type,
                             @Query("post_category") String post_category,
                             @Query("user_interest_id") String user_interest_id,
                             @Query("tags") String tags,

                             @Query("post_location") String post_location,
                             @Query("post_lat") String post_lat,
                             @Query("post_long") String post_long,
                             @Query("tag_people") List<String> friendList,
                             @Part List<MultipartBody.Part> partArrayList);



    /**
     * Targets the same saveUsersPostApi.php as savePostApi but without attachments. As a POST with
     * no body annotations it sends an empty body, and the reply is parsed as SavePostResponse. A
     * List Query sends one tag_people key per element, so ["7","9"] becomes
     * tag_people=7&tag_people=9. An empty list sends no tag_people key at all.
     */
    @POST("saveUsersPostApi.php")     // text post
    Call<SavePostResponse> saveTextPostApi(@Query("access_token") String access_token,
                                           @Query("user_id") String user_id,
                                           @Query("title") String title,
                                           @Query("content") String content,
                                           @Query("post_type") String post_type,
                                           @Query("post_category") String post_category,
                                           @Query("user_interest_id") String user_interest_id,
                                           @Query("tags") String tags,
                                           @Query("post_location") String post_location,
                                           @Query("post_lat") String post_lat,
                                           @Query("post_long") String post_long,
                                           @Query("tag_people") List<String> tagsPeopleList);



    @GET("getSearchUserDetailsApi.php")
    Call<SearchedUserProfileDetailsResponse> getSearchedUserProfileDetails(@Query("access_token") String access_token,
                                                                           @Query("user_id") String user_id,
                                                                           @Query("search_user_id") String search_user_id);


    /**
     * The key sent is serach_keywords, spelled exactly as written, whatever the Java parameter is
     * called.
     */
    @GET("searchUserApi.php")
    Call<SearchResultResponse> getSearchResult(@Query("access_token") String access_token,
                                               @Query("user_id") String user_id,
                                               @Query("serach_keywords") String search_keywords);


    @GET("getUserProfileDetailsApi.php")
    Call<UserProfileResponse> getUserProfile(@Query("access_token") String access_token,
                                             @Query("user_id") String user_id);


    @GET("getFollowRequestApi.php")
    Call<FollowRequestListResponse> getFollowRequestList(@Query("access_token") String access_token,
                                                         @Query("user_id") String user_id);


    @GET("getUserNotificationListApi.php")
    Call<NotificationResponse> getNotificationList(@Query("access_token") String access_token,
                                                   @Query("user_id") String user_id);


    /**
     * The followers and following lists each take only the token and user_id. The user_id passed
     * is therefore the only thing that selects whose list comes back.
     */
    @GET("getUserFollowersListApi.php")
    Call<FollowersListRespons> getFollowersList(@Query("access_token") String access_token,
                                                @Query("user_id") String user_id);


    @GET("getUserFollowingListApi.php")
    Call<FollowingListResponse> getFollowingList(@Query("access_token") String access_token,
                                                 @Query("user_id") String user_id);


    /**
     * is_private is sent as the caller's string, changed only by percent-encoding. The interface
     * sets no fixed value format for it.
     */
    @GET("setUserPrivacyPolicyApi.php")
    Call<UserAccountPrivacyResponse> setUserAccountPrivacy(@Query("access_token") String access_token,
                                                           @Query("user_id") String user_id,
                                                           @Query("is_private") String is_private);


    /**
     * All three password values are form fields, so the body is never empty. The interface sends
     * confirm_password as given and does no comparison with new_password.
     */
    @POST("changePasswordApi.php")     // the passwords travel in the form body, not the URL
    @FormUrlEncoded
    Call<ChangePasswordResponse> ChangePassword(@Query("access_token") String access_token,
                                                @Query("user_id") String user_id,
                                                @Field("old_password") String old_password,
                                                @Field("new_password") String new_password,
                                                @Field("confirm_password") String confirm_password);


    /**
     * The Java parameter is_contaqct_private is sent under the key is_contact_private.
     */
    @GET("setContactPrivatePolicyApi.php")
    Call<AccountContactPrivacyResopnse> setAccountContactPrivacy(@Query("access_token") String access_token,
                                                                 @Query("user_id") String user_id,
                                                                 @Query("is_contact_private") String is_contaqct_private);


    /**
     * Only the token and the user id are sent; no password or confirmation value goes with this
     * request.
     */
    @GET("deleteAccountApi.php")
    Call<DeleteAccountResponse> deleteAccountApi(@Query("access_token") String access_token,
                                                 @Query("user_id") String user_id);


    /**
     * Takes an email rather than a user id, as verifyUserEmail does.
     */
    @GET("forgetPasswordApi.php")
    Call<ForgotPasswordResponse> forgotPassword(@Query("access_token") String access_token,
                                                @Query("email_id") String email_id);


    /**
     * The profile-picture value is the only form field, so it goes in the request body. Everything
     * else, including image_name, goes in the query string. If imagePath is null, Retrofit drops
     * it and no form field is left in the body.
     */
    @POST("updateUserProfileApi.php")
    @FormUrlEncoded
    Call<ProfileUpdateResponse> updateProfile(@Query("access_token") String access_token,
                                              @Query("user_id") String user_id,
                                              @Query("fullname") String fullname,
                                              @Query("phone_number") String phone_number,
                                              @Query("occupation") String occupation,
                                              @Query("dob") String dob,
                                              @Query("gender") String gender,
                                              @Query("about_me") String about_me,
                                              @Field("user_profile_pic") String imagePath,
                                              @Query("image_name") String image_name);


    @GET("getUsersProfilePicApi.php")
    Call<UserProfilePictureResponse> getUserProfilePicture(@Query("access_token") String access_token,
                                                           @Query("user_id") String user_id);


    @GET("deletePostApi.php")
    Call<DeletePostResponse> deletePostApi(@Query("access_token") String access_token,
                                           @Query("user_id") String user_id,
                                           @Query("post_id") String post_id);


    /**
     * Liking and unliking a comment share this one endpoint with no direction flag. Only
     * comment_id names the target; no post_id is sent.
     */
    @GET("setLikesToCommentApi.php")
    Call<LikeCommentResponse> doLikeUnLikeCommentApi(@Query("access_token") String access_token,
                                                     @Query("user_id") String user_id,
                                                     @Query("comment_id") String comment_id);


    @GET("getUserSelectedCatApi.php")
    Call<SelectedCategoryResponse> getSelectedCategories(@Query("access_token") String access_token,
                                                         @Query("user_id") String user_id);


    /**
     * Sends the same from_request and to_request keys as followUSer, but here the Java parameter
     * names match the keys.
     */
    @GET("deleteSendFollowRequestApi.php")
    Call<DeleteFollowRequestResponse> getDeleteRequest(@Query("access_token") String access_token,
                                                       @Query("from_request") String from_request,
                                                       @Query("to_request") String to_request);




    /**
     * currentUserid is sent as user_id and unfollowUserUserid as unfollow_user_id; swapping the
     * two arguments still compiles.
     */
    @GET("unfollowUserApi.php")
    Call<UnFollowResponse> unFollowUSer(@Query("access_token") String accessToken,
                                        @Query("user_id") String currentUserid,
                                        @Query("unfollow_user_id") String unfollowUserUserid);


}
