package com.qualara.ac.outputdeprecated.common.data.vm;

/**
 * A text of the model viewer document; its toString gives the text's JSON form.
 */
public interface VMText {
}
