/*
 * Exposes the inherited InteractiveScoringAPI operations under this client's own type name.
 */
package com.qualara.ae.taclient;

import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI;

public interface InteractiveScoringClientApi extends InteractiveScoringAPI{

}
