/*
 * A reducer result carrying a time-interval discretization rule, three encoders and the chosen
 * best transformation. These are serialized after the base ReducerResult fields. writeObject and
 * readObject use the same fixed order: base, rule, entity-ID encoder, event-type encoder,
 * event-value encoder, best transformation.
 */
package com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.base.MessageCollector;
import com.qualara.ac.ebtspe.mr.reducer.ReducerResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TimeDiscretResult extends ReducerResult {
	private DiscreteRule discreteRule = null;
	private Encoder entityIDVarEncoder = null;
	private Encoder eventTypeVarEncoder = null;
	private Encoder eventValueVarEncoder = null;
	private BestTransformation bestTransform = null;
	
	public TimeDiscretResult(){
		super();
	}
	
	public TimeDiscretResult(DiscreteRule discreteRule,
			Encoder entityIDVarEncoder, Encoder eventTypeVarEncoder,
			Encoder eventValueVarEncoder, BestTransformation bestTransform, MessageCollector msg) {
		super();
		this.discreteRule = discreteRule;
		this.entityIDVarEncoder = entityIDVarEncoder;
		this.eventTypeVarEncoder = eventTypeVarEncoder;
		this.eventValueVarEncoder = eventValueVarEncoder;
		this.bestTransform = bestTransform;
		// msg is not declared in this class; this constructor is the only place here that assigns
		// it.
		this.msg = msg;
	}

	public DiscreteRule getDiscreteRule() {
		return discreteRule;
	}

	public Encoder getEntityIDVarEncoder() {
		return entityIDVarEncoder;
	}

	public Encoder getEventTypeVarEncoder() {
		return eventTypeVarEncoder;
	}

	public Encoder getEventValueVarEncoder() {
		return eventValueVarEncoder;
	}

	public BestTransformation getBestTransform() {
		return bestTransform;
	}


	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject( dataOutput );
		ACSerializationUtils.writeObject(DiscreteRule.class, this.discreteRule,
				dataOutput);
		// All three encoders are written, and read back, as CategoricalEncoder whatever their
		// declared Encoder type, so they come back as that class.
		ACSerializationUtils.writeObject(CategoricalEncoder.class, this.entityIDVarEncoder,
				dataOutput);
		ACSerializationUtils.writeObject(CategoricalEncoder.class, this.eventTypeVarEncoder,
				dataOutput);
		ACSerializationUtils.writeObject(CategoricalEncoder.class, this.eventValueVarEncoder,
				dataOutput);
		ACSerializationUtils.writeObject(BestTransformation.class, this.bestTransform,
				dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The base fields are read first to mirror writeObject, since every later field depends on
		// the stream position.
		super.readObject( dataInput );
		this.discreteRule = ACSerializationUtils.readObject(
				DiscreteRule.class, dataInput);
		this.entityIDVarEncoder = ACSerializationUtils.readObject(
				CategoricalEncoder.class, dataInput);
		this.eventTypeVarEncoder = ACSerializationUtils.readObject(
				CategoricalEncoder.class, dataInput);
		this.eventValueVarEncoder = ACSerializationUtils.readObject(
				CategoricalEncoder.class, dataInput);
		this.bestTransform = ACSerializationUtils.readObject(
				BestTransformation.class, dataInput);
		return this;
	}
	


}
