/*
 * Denies every authorization check. Each assert method delegates to the shared fail helper, which
 * throws an AuthorizationException with one fixed message, and the single boolean query answers
 * false. The class holds no state, and it never reads any argument, whether an account name or a
 * usage count.
 */
package com.appdynamics.synthetic.authentication;

import com.appdynamics.eum.auth.authorization.AuthorizationException;

public class NoSynthAuthorization implements SynthAuthorization {
    /**
     * Package-private helper that every assert method calls, keeping the refusal message in one
     * place; it never returns normally, so nothing in a caller runs after it.
     */
    void fail() throws AuthorizationException {
        throw new AuthorizationException("Authorization not allowed!");
    }

    @Override
    public void assertCanCreateMeasurement(String accountName) throws AuthorizationException {
        // Ignores accountName, so the outcome is the same for any account, including null or
        // empty.
        fail();

    }

    @Override
    public void assertCanCreateMeasurementForAgent() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanLoadAllMeasurements() throws AuthorizationException {
        // Bulk loading across accounts is refused in the same way as the single-account load
        // below.
        fail();
    }

    @Override
    public void assertCanLoadMeasurement(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanUpdateMeasurement(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanPurgeMeasurements() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertAccountAuthorized() throws AuthorizationException {
        // Even the general account check throws, so no caller gets past account-level guards under
        // this authorization.
        fail();
    }

    @Override
    public void assertCanUploadMeasurementScreenshot() throws AuthorizationException {
        // Upload takes no account while the download check below takes one; both still end in the
        // same exception.
        fail();
    }

    @Override
    public void assertCanDownloadMeasurementScreenshot(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanLoadAllSchedules() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanLoadSchedule(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanDeleteSchedule(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanUpdateSchedule(String accountName) throws AuthorizationException {
        // Updating a schedule and updating only its state are separate checks, and both are
        // refused here.
        fail();
    }

    @Override
    public void assertCanUpdateScheduleState(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanCreateSchedule(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanReadAllCoordinateStates(String accountName) throws AuthorizationException {
        // The coordinate state and event checks all take an account name and all ignore it.
        fail();
    }

    @Override
    public void assertCanReadCoordinateState(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanCreateCoordinateState(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanUpdateCoordinateState(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanDeleteCoordinateState(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanCreateCoordinateEvent(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanReadCoordinateEvent(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanPurgeSchedules() throws AuthorizationException {
        // Purging schedules takes no account argument and is refused outright, like purging
        // measurements above.
        fail();
    }

    @Override
    public void assertCanRetrieveAccountLimits(String accountName) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertShouldAllowMoreSyntheticTime() throws AuthorizationException {
        // Quota checks throw the same AuthorizationException with the same message as permission
        // checks, so a caller cannot tell a missing right from a reached limit.
        fail();
    }

    @Override
    public void assertShouldAllowMorePrivateSyntheticUsage(int unitsBeingUsed, int additionalUnitsRequired) throws AuthorizationException {
        // Neither count is read: with unitsBeingUsed 0 and additionalUnitsRequired 0 it still
        // throws, so no usage level passes.
        fail();
    }

    @Override
    public void assertCanDeleteCoordinateEvent(String accountName) throws AuthorizationException{
        fail();
    }

    @Override
    public void assertCanReadAllCoordinateEvent(String accountName) throws AuthorizationException{
        fail();
    }

    @Override
    public void assertCanCalculateScheduledDemand() throws AuthorizationException{
        fail();
    }

    @Override
    public void assertCanReadNetworkProfile() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanReadDeviceEmulationProfile() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanReadConfigurationState() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanRetrieveAllLocationWork() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanRetrieveLocationWork() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanCreateAgent(String owningAccount) throws AuthorizationException {
        // The agent checks take an owning account name, which is unused here, as in every other
        // method.
        fail();
    }

    @Override
    public void assertCanRetrieveAllAgents() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanRetrieveAgent(String owningAccount) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanUpdateAgent(String owningAccount) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanDeleteAgent(String owningAccount) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanUploadMeasurementResult(String owningAccount) throws AuthorizationException {
        // Uploading a result names an owning account while the status update below names none;
        // both are refused.
        fail();
    }

    @Override
    public void assertCanUpdateMeasurementStatus() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanRetrievePublicAgentGroups() throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanRetrievePrivateAgentGroups() throws AuthorizationException {
        // Throwing form of the private-group check; canRetrievePrivateAgentGroups at the end gives
        // the same answer as false instead of an exception.
        fail();
    }

    @Override
    public void assertCanRetrieveAgentGroup(String owningAccount) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanStoreAgentGroup(String owningAccount) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanDeleteAgentGroup(String owningAccount) throws AuthorizationException {
        fail();
    }

    @Override
    public void assertCanReadAgentTaskQueue() throws AuthorizationException{
        // The task queue checks for agents and agent groups come in read, clear and update sets,
        // and each one is refused.
        fail();
    }

    @Override
    public void assertCanClearAgentTaskQueue() throws AuthorizationException{
        fail();
    }

    @Override
    public void assertCanUpdateAgentTaskQueue() throws AuthorizationException{
        fail();
    }

    @Override
    public void assertCanReadAgentGroupTaskQueue() throws AuthorizationException{
        fail();
    }

    @Override
    public void assertCanClearAgentGroupTaskQueue() throws AuthorizationException{
        fail();
    }

    @Override
    public void assertCanUpdateAgentGroupTaskQueue() throws AuthorizationException{
        fail();
    }

    @Override
    public void assertCanReadAllAgentGroupTaskQueue() throws AuthorizationException{
        fail();
    }

    @Override
    public void assertCanDeleteIndividualTaskFromQueue(String taskOwnerAccountName) throws AuthorizationException {
        // The task owner's account name is ignored, so deleting a single task is refused whichever
        // account owns it.
        fail();
    }

    @Override
    public boolean canRetrievePrivateAgentGroups() {
        // The only check in the class that does not throw: it returns false, so callers can branch
        // without catching an exception, and it agrees with the throwing form above.
        return false;
    }
}
