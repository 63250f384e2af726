/*
 * Publishes a fixed set of ASL function definitions into a shared FunctionHolder service and takes
 * them back out when the module is unloaded. The funcs array is built once per module instance and
 * is the state shared by boot and release: boot registers a new holder and adds each element in
 * array order, and release passes those very objects to removeFunction. postBoot reads the holder
 * back and writes every function's name and type to the debug log, touching nothing else.
 * getModuleDescriptor stands apart from this flow and only returns constant identifying strings.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.aslfunctions.Hash;
import com.qualara.ae.aslfunctions.IsNull;
import com.qualara.ae.aslfunctions.ValueAt;
import com.qualara.ae.aslfunctions.bit.BitAnd;
import com.qualara.ae.aslfunctions.bit.BitAndEqualZero;
import com.qualara.ae.aslfunctions.bit.BitAndNot;
import com.qualara.ae.aslfunctions.bit.BitAndNotEqualZero;
import com.qualara.ae.aslfunctions.bit.BitNot;
import com.qualara.ae.aslfunctions.bit.BitOr;
import com.qualara.ae.aslfunctions.bit.BitXor;
import com.qualara.ae.aslfunctions.bit.IntBitCount;
import com.qualara.ae.aslfunctions.bit.IntLeastBit;
import com.qualara.ae.aslfunctions.bit.IntLength;
import com.qualara.ae.aslfunctions.bit.TestBit;
import com.qualara.ae.aslfunctions.chars.IsAlphaCode;
import com.qualara.ae.aslfunctions.chars.IsLowerCode;
import com.qualara.ae.aslfunctions.chars.IsNumberCode;
import com.qualara.ae.aslfunctions.chars.IsUpperCode;
import com.qualara.ae.aslfunctions.chars.UnicodeChar;
import com.qualara.ae.aslfunctions.chars.UnicodeValue;
import com.qualara.ae.aslfunctions.comparison.CountEqual;
import com.qualara.ae.aslfunctions.comparison.CountGreaterThan;
import com.qualara.ae.aslfunctions.comparison.CountLessThan;
import com.qualara.ae.aslfunctions.comparison.CountNotEqual;
import com.qualara.ae.aslfunctions.comparison.CountNulls;
import com.qualara.ae.aslfunctions.comparison.FirstIndex;
import com.qualara.ae.aslfunctions.comparison.FirstNonNullIndex;
import com.qualara.ae.aslfunctions.comparison.LastIndex;
import com.qualara.ae.aslfunctions.comparison.LastNonNullIndex;
import com.qualara.ae.aslfunctions.conversion.ToDate;
import com.qualara.ae.aslfunctions.conversion.ToInt;
import com.qualara.ae.aslfunctions.conversion.ToReal;
import com.qualara.ae.aslfunctions.conversion.ToString;
import com.qualara.ae.aslfunctions.conversion.ToTime;
import com.qualara.ae.aslfunctions.conversion.ToTimestamp;
import com.qualara.ae.aslfunctions.date.Date;
import com.qualara.ae.aslfunctions.date.DateAsYearWeekDay;
import com.qualara.ae.aslfunctions.date.DateBefore;
import com.qualara.ae.aslfunctions.date.DateInDays;
import com.qualara.ae.aslfunctions.date.DateInMonths;
import com.qualara.ae.aslfunctions.date.DateInWeeks;
import com.qualara.ae.aslfunctions.date.DateInYears;
import com.qualara.ae.aslfunctions.date.Day;
import com.qualara.ae.aslfunctions.date.DayName;
import com.qualara.ae.aslfunctions.date.DayOfWeek;
import com.qualara.ae.aslfunctions.date.DaysDifference;
import com.qualara.ae.aslfunctions.date.Format;
import com.qualara.ae.aslfunctions.date.Hours;
import com.qualara.ae.aslfunctions.date.HoursDifference;
import com.qualara.ae.aslfunctions.date.IsoYwdDay;
import com.qualara.ae.aslfunctions.date.IsoYwdWeek;
import com.qualara.ae.aslfunctions.date.IsoYwdYear;
import com.qualara.ae.aslfunctions.date.Milliseconds;
import com.qualara.ae.aslfunctions.date.Minutes;
import com.qualara.ae.aslfunctions.date.MinutesDifference;
import com.qualara.ae.aslfunctions.date.Month;
import com.qualara.ae.aslfunctions.date.MonthName;
import com.qualara.ae.aslfunctions.date.MonthsDifference;
import com.qualara.ae.aslfunctions.date.Now;
import com.qualara.ae.aslfunctions.date.Seconds;
import com.qualara.ae.aslfunctions.date.SecondsDifference;
import com.qualara.ae.aslfunctions.date.Time;
import com.qualara.ae.aslfunctions.date.TimeAsHourMinuteSecond;
import com.qualara.ae.aslfunctions.date.TimeAsNumber;
import com.qualara.ae.aslfunctions.date.TimeAsString;
import com.qualara.ae.aslfunctions.date.TimeAsTimestamp;
import com.qualara.ae.aslfunctions.date.TimeBefore;
import com.qualara.ae.aslfunctions.date.TimeInHours;
import com.qualara.ae.aslfunctions.date.TimeInMinutes;
import com.qualara.ae.aslfunctions.date.TimeInSeconds;
import com.qualara.ae.aslfunctions.date.Timestamp;
import com.qualara.ae.aslfunctions.date.Today;
import com.qualara.ae.aslfunctions.date.WeeksDifference;
import com.qualara.ae.aslfunctions.date.Year;
import com.qualara.ae.aslfunctions.date.YearsDifference;
import com.qualara.ae.aslfunctions.list.ArgMax;
import com.qualara.ae.aslfunctions.list.ArgMin;
import com.qualara.ae.aslfunctions.list.ConcatList;
import com.qualara.ae.aslfunctions.list.Group;
import com.qualara.ae.aslfunctions.list.IndexMax;
import com.qualara.ae.aslfunctions.list.IndexMin;
import com.qualara.ae.aslfunctions.list.ListFromJson;
import com.qualara.ae.aslfunctions.list.MapperList;
import com.qualara.ae.aslfunctions.list.PartitionList;
import com.qualara.ae.aslfunctions.list.ReduceLeft;
import com.qualara.ae.aslfunctions.list.Reverse;
import com.qualara.ae.aslfunctions.list.SortList;
import com.qualara.ae.aslfunctions.math.Abs;
import com.qualara.ae.aslfunctions.math.ArcCos;
import com.qualara.ae.aslfunctions.math.ArcCosH;
import com.qualara.ae.aslfunctions.math.ArcSin;
import com.qualara.ae.aslfunctions.math.ArcSinH;
import com.qualara.ae.aslfunctions.math.ArcTan;
import com.qualara.ae.aslfunctions.math.ArcTan2;
import com.qualara.ae.aslfunctions.math.ArcTanH;
import com.qualara.ae.aslfunctions.math.Cos;
import com.qualara.ae.aslfunctions.math.CosH;
import com.qualara.ae.aslfunctions.math.E;
import com.qualara.ae.aslfunctions.math.Exp;
import com.qualara.ae.aslfunctions.math.Frac;
import com.qualara.ae.aslfunctions.math.Ln;
import com.qualara.ae.aslfunctions.math.Log10;
import com.qualara.ae.aslfunctions.math.Pi;
import com.qualara.ae.aslfunctions.math.Random;
import com.qualara.ae.aslfunctions.math.RealToInt;
import com.qualara.ae.aslfunctions.math.Round;
import com.qualara.ae.aslfunctions.math.Sign;
import com.qualara.ae.aslfunctions.math.Sin;
import com.qualara.ae.aslfunctions.math.SinH;
import com.qualara.ae.aslfunctions.math.Sqrt;
import com.qualara.ae.aslfunctions.math.Tan;
import com.qualara.ae.aslfunctions.math.TanH;
import com.qualara.ae.aslfunctions.math.ToDegrees;
import com.qualara.ae.aslfunctions.math.ToRadians;
import com.qualara.ae.aslfunctions.probability.CdfChiSquare;
import com.qualara.ae.aslfunctions.probability.CdfF;
import com.qualara.ae.aslfunctions.probability.CdfNormal;
import com.qualara.ae.aslfunctions.probability.CdfT;
import com.qualara.ae.aslfunctions.range.IsRecordKeyRange;
import com.qualara.ae.aslfunctions.stat.MaxN;
import com.qualara.ae.aslfunctions.stat.MeanN;
import com.qualara.ae.aslfunctions.stat.MinN;
import com.qualara.ae.aslfunctions.stat.SDevN;
import com.qualara.ae.aslfunctions.stat.SumN;
import com.qualara.ae.aslfunctions.string.AllButFirst;
import com.qualara.ae.aslfunctions.string.AllButLast;
import com.qualara.ae.aslfunctions.string.AlphaBefore;
import com.qualara.ae.aslfunctions.string.CharAt;
import com.qualara.ae.aslfunctions.string.Compare;
import com.qualara.ae.aslfunctions.string.Concat;
import com.qualara.ae.aslfunctions.string.Count;
import com.qualara.ae.aslfunctions.string.EndString;
import com.qualara.ae.aslfunctions.string.IsEndString;
import com.qualara.ae.aslfunctions.string.IsMidString;
import com.qualara.ae.aslfunctions.string.IsStartString;
import com.qualara.ae.aslfunctions.string.IsSubString;
import com.qualara.ae.aslfunctions.string.IsSubStringCount;
import com.qualara.ae.aslfunctions.string.IsSubStringLim;
import com.qualara.ae.aslfunctions.string.JsonPath;
import com.qualara.ae.aslfunctions.string.LTrim;
import com.qualara.ae.aslfunctions.string.Last;
import com.qualara.ae.aslfunctions.string.Length;
import com.qualara.ae.aslfunctions.string.LengthInBytes;
import com.qualara.ae.aslfunctions.string.LocAnyChar;
import com.qualara.ae.aslfunctions.string.LocChar;
import com.qualara.ae.aslfunctions.string.LocCharBack;
import com.qualara.ae.aslfunctions.string.Lower;
import com.qualara.ae.aslfunctions.string.RTrim;
import com.qualara.ae.aslfunctions.string.Replace;
import com.qualara.ae.aslfunctions.string.Replicate;
import com.qualara.ae.aslfunctions.string.SkipChar;
import com.qualara.ae.aslfunctions.string.SkipCharBack;
import com.qualara.ae.aslfunctions.string.SoundexCode;
import com.qualara.ae.aslfunctions.string.SoundexDifference;
import com.qualara.ae.aslfunctions.string.StartString;
import com.qualara.ae.aslfunctions.string.StrMember;
import com.qualara.ae.aslfunctions.string.StripAnyChar;
import com.qualara.ae.aslfunctions.string.StripChar;
import com.qualara.ae.aslfunctions.string.SubString;
import com.qualara.ae.aslfunctions.string.SubStringBetween;
import com.qualara.ae.aslfunctions.string.TextSplit;
import com.qualara.ae.aslfunctions.string.TranslateChars;
import com.qualara.ae.aslfunctions.string.Trim;
import com.qualara.ae.aslfunctions.string.Upper;
import com.qualara.ae.aslfunctions.typechecks.IsDate;
import com.qualara.ae.aslfunctions.typechecks.IsDateTime;
import com.qualara.ae.aslfunctions.typechecks.IsInteger;
import com.qualara.ae.aslfunctions.typechecks.IsNumber;
import com.qualara.ae.aslfunctions.typechecks.IsReal;
import com.qualara.ae.aslfunctions.typechecks.IsString;
import com.qualara.ae.aslfunctions.typechecks.IsTime;
import com.qualara.ae.aslfunctions.typechecks.IsTimestamp;
import com.qualara.ae.aslfunctionsprovider.modeler.math.DivWhole;
import com.qualara.ae.aslfunctionsprovider.transform.AggregateFunc;
import com.qualara.ae.aslfunctionsprovider.transform.DistinctFunc;
import com.qualara.ae.aslfunctionsprovider.transform.JoinFunc;
import com.qualara.ae.aslfunctionsprovider.transform.SortFunc;
import com.qualara.ae.aslfunctionsprovider.transform.UnionFunc;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.PostBootListener;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Supplies the built-in ASL function set. The functions are registered into the shared
 * FunctionHolder service at boot and removed again on release.
 */
public class AslFunctionsModule implements ReleasableModule, PostBootListener {

    /**
     * Static, so every instance of the module shares one logger; in this class only postBoot
     * writes to it, and only at DEBUG level.
     */
    private static final Logger log = Logger.getLogger(AslFunctionsModule.class);

    /**
     * Every function is instantiated once, when the module is constructed, and these same
     * instances are both registered and removed. Removal therefore depends on identity with this
     * array, so entries must not be re-created elsewhere. Registration follows array order. The
     * group banners are for reading only and have no effect at runtime.
     */
    private final FunctionDef funcs[] = new FunctionDef[] {

    /******************
     * Math start
     ******************/
    new Abs(), new Round(), new RealToInt(), new Sqrt(), new Frac(), new Log10(), new E(), new Pi(), new Ln(),
            new Exp(),

            /******************
             * Math end
             ******************/

            /******************
             * Transform Supported functions.
             ******************/
            new DeriveField(), new ReclassifyField(), new JoinFunc(), new DataRead(), new DataWrite(),
            new Reprojection(), new UnionFunc(),
            new GenericMappingFunctionDef(),

            // 8 In this group
            /******************
             * Transform Supported functions end
             ******************/

            /******************
             * String start
             ******************/
            new Length(), new LengthInBytes(), new Lower(), new Upper(), new Trim(), new SubString(), new Concat(),
            new Replace(), new AllButFirst(), new AllButLast(), new Compare(), new EndString(), new Hash(),
            new IsEndString(), new IsMidString(), new IsStartString(), new IsSubString(), new Count(),
            new IsSubStringCount(), new Replicate(), new StartString(), new CharAt(), new SubStringBetween(),
            new IsAlphaCode(), new AlphaBefore(), new IsNumberCode(), new IsLowerCode(), new IsUpperCode(),
            new StripChar(), new UnicodeChar(), new UnicodeValue(), new LTrim(), new RTrim(),
            /******************
             * String end
             ******************/

            /*****************
             * Filter functions.
             *****************/
            new FilterFields(), new FilterRecords(),

            /*****************
             * Filter functions end.
             *****************/

            /*****************
             * Balancing funciton.
             *****************/
            new BalanceRecords(),
            // 1 In this group
            /*****************
             * Balancing funciton end.
             *****************/

            /*****************
             * Sort functions.
             *****************/
            new SortFunc(),
            /*****************
             * Sort functions.
             *****************/

            new DistinctFunc(),

            /*****************
             * Seeds start.
             *****************/
            new ContextSeed(), new TransformationSeed(),
            /******************
             * Seeds end.
             ******************/

            /*****************
             * Model Update.
             *****************/
            new UpdateDataModel(),
            /*****************
             * Model Update..
             *****************/

            /*****************
             * Aggregation.
             *****************/
            new AggregateFunc(),
            /*****************
             * Aggregation.
             *****************/

            /*****************
             * Miscellaneous.
             *****************/
            new Random(), new IsNull(), new Last(), new MapperList(), new Reverse(), new PartitionList(),
            new ConcatList(), new DivWhole(), new Sign(),
            /*****************
             * Miscellaneous end.
             *****************/

            /*****************
             * Date & Time.
             *****************/
            new Date(), new DateAsYearWeekDay(), new Time(), new TimeAsHourMinuteSecond(), new TimeAsNumber(),
            new TimeAsString(), new TimeAsTimestamp(), new Timestamp(),
            /*****************
             * Date & Time. end
             *****************/

            /*****************
             * List index functions
             *******************/
            new IndexMax(), new IndexMin(), new ArgMax(), new ArgMin(),
            /*****************
             * Math Trig start
             ******************/
            new ToDegrees(), new ToRadians(), new Sin(), new Cos(), new Tan(), new ArcSin(), new ArcCos(), new ArcTan(),
            new SinH(), new CosH(), new TanH(), new ArcSinH(), new ArcCosH(), new ArcTanH(), new ArcTan2(),
            /*****************
             * Math Trig end
             ******************/

            /*****************
             * Transforms functions
             ******************/
            new CountEqual(), new CountNulls(), new CountLessThan(), new FirstIndex(), new FirstNonNullIndex(),
            new LastIndex(), new LastNonNullIndex(), new ValueAt(),
            /*****************
             * Transforms functions end.
             ******************/

            /*****************
             * Date & Time parts.
             ******************/
            new Today(), new Now(), new Format(), new DayName(), new MonthName(), new Year(), new Month(), new Day(),
            new DayOfWeek(), new IsoYwdYear(), new IsoYwdWeek(), new IsoYwdDay(), new Hours(), new Minutes(),
            new Seconds(), new Milliseconds(),
            /*****************
             * Date & Time parts end.
             ******************/

            /*****************
             * Cast functions.
             ******************/
            new ToReal(), new ToInt(), new ToString(),
            /*****************
             * Cast functions end.
             *****************/

            /*****************
             * Probabilities functions.
             ******************/
            new CdfChiSquare(), new CdfF(), new CdfNormal(), new CdfT(),

            /*****************
             * Probabilities functions end.
             *****************/

            /*****************
             * String function second batch.
             *******************/
            new LocChar(), new LocCharBack(), new IsSubStringLim(), new SkipChar(), new SkipCharBack(),
            new TextSplit(), new StrMember(), new SoundexCode(), new SoundexDifference(),
            /*****************
             * String function second batch end.
             *****************/

            /*****************
             * Type checks
             *******************/
            new IsDate(), new IsTime(), new IsTimestamp(), new IsInteger(), new IsReal(), new IsNumber(),
            new IsString(), new IsDateTime(),
            /*****************
             * Type checks end
             *****************/

            /*****************
             * Date & Time #2
             *******************/
            new DateBefore(), new DaysDifference(), new DateInDays(), new DateInMonths(), new DateInWeeks(),
            new DateInYears(), new MonthsDifference(), new WeeksDifference(), new YearsDifference(),
            new TimeBefore(), new HoursDifference(), new TimeInHours(), new TimeInMinutes(), new TimeInSeconds(),
            new MinutesDifference(), new SecondsDifference(),
            /*****************
             * Date & Time #2 end
             *****************/

            /*****************
             * Stats #N
             *******************/
            new MeanN(), new MaxN(), new MinN(), new SDevN(), new SumN(),
            /*****************
             * Stats #N end
             *****************/
            /*****************
             * Bit #
             *******************/
            new BitAnd(), new BitOr(), new BitXor(),
            new BitAndEqualZero(),
            new BitAndNot(), new BitAndNotEqualZero(),
            new BitNot(), new IntBitCount(),
            new IntLeastBit(), new IntLength(), new TestBit(),
            /*****************
             * Bit # end
             *****************/
            /*****************
             * Transform functions #
             *******************/
            new CountGreaterThan(), new CountNotEqual(),
            /*****************
             * Transform functions # end
             *****************/

            new DataModelBuilder(),

            /*****************
             * List and Json
             *******************/
            new Group(), new ReduceLeft(), new SortList(), new ToDate(), new ToTimestamp(), new ToTime(),
            new JsonPath(),

            // SMD code Gen
            new IsRecordKeyRange(), new SmdModel(), new ApplyAlg(),

            new StripAnyChar(), new LocAnyChar(), new TranslateChars(), new ListFromJson(), new Sampling() };

    /**
     * Static metadata that identifies this module to the module loader.
     */
    public ModuleDescriptor getModuleDescriptor()
    {
        // A new anonymous descriptor is built on each call. Each getter returns a constant literal
        // and reads no module state, so repeated calls report the same values through different
        // objects.
        return new ModuleDescriptor()
        {
            public String getModuleName()
            {
                // The //$NON-NLS-1$ marker tells Eclipse-style externalization tooling that this
                // literal is not to be translated; the other marked literals in this class carry
                // the same meaning.
                return "aslfunctionsprovider"; //$NON-NLS-1$
            }

            public String getVendor()
            {
                return "Acme Analytics"; //$NON-NLS-1$
            }

            public String getVersion()
            {
                // Returned as a plain String. It is not parsed or validated here, so any ordering
                // or comparison of versions happens wherever the descriptor is read.
                return "3.1.1.0"; //$NON-NLS-1$
            }

            public String getBuild()
            {
                // Held as text even though its content is numeric, so a caller receives a String
                // and must convert it itself if it needs a number.
                return "41"; //$NON-NLS-1$
            }

            public String getCopyright()
            {
                // Fixed text returned unchanged on every call. Nothing else in this class reads
                // it.
                return "(c) Copyright Acme Analytics 2011, 2012"; //$NON-NLS-1$
            }
        };
    }

    /**
     * Registers a fresh FunctionHolder, which replaces any holder already registered under that
     * class. It then adds every function from the array. The holder is read back from the registry
     * so the functions go into whatever instance the registrar now returns.
     */
    public void boot()
    {
        // Registration comes before the lookup and the loop, so the later getService call finds a
        // holder under this class key. The holder is constructed here with none of this module's
        // functions in it yet; everything this module supplies goes in through the loop below.
        ServiceRegistrar
                .get()
                .registerService(
                        com.qualara.ae.asl.compiler.FunctionHolder.class,
                        new com.qualara.ae.asl.compiler.FunctionHolder());
        // Fetching by class after registering ties the additions to the registry's current
        // instance, not to a local object.
        FunctionHolder service =
                (FunctionHolder) ServiceRegistrar.get().getService(com.qualara.ae.asl.compiler.FunctionHolder.class);
        // Each function is added in array order. Any behaviour on duplicate names is decided by
        // FunctionHolder.
        for (FunctionDef f : funcs)
        {
            // The array element itself is passed, not a new instance, which is what lets release
            // hand the same object back later. If addFunction throws, the exception leaves boot,
            // the loop stops, and the entries after that point in the array are never added.
            service.addFunction(f);
        }
    }

    /**
     * Runs after all modules have booted, so the dump lists every function in the holder,
     * including those added by other modules.
     */
    public void postBoot()
    {
        // Unlike release, this uses getService rather than getServiceOrNull. The cast to
        // FunctionHolder relies on the object stored under this class key being a FunctionHolder,
        // which boot arranges by registering one. FunctionHolder is walked directly in the
        // for-each below, so it yields FunctionDef elements.
        FunctionHolder fh =
                (FunctionHolder) ServiceRegistrar.get().getService(com.qualara.ae.asl.compiler.FunctionHolder.class);
        // The level is checked before building each string so the concatenation is skipped when
        // debug logging is off.
        if (log.isEnabledFor(Level.DEBUG))
        {
            // Opens a brace-delimited block so the per-function lines that follow read as one
            // group in the log. The matching closing line is logged after the loop.
            log.debug("Registered ASL functions {"); //$NON-NLS-1$
        }
        // The loop still walks the whole holder even with debug disabled; only the output is
        // suppressed.
        for (FunctionDef f : fh)
        {
            // This check sits inside the loop, so with debug off neither getName nor getType is
            // called for any function and no string is built. The level is re-read for every entry
            // rather than once before the loop.
            if (log.isEnabledFor(Level.DEBUG))
            {
                // Each line has the form "    name : type", for example "    applyAlg : " followed
                // by the curried type shown above.
                log.debug("    " + f.getName() + " : " + f.getType()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        // The closing brace is guarded separately from the opening one. With debug off none of the
        // three guarded log calls fire, so nothing at all is written; with debug on the listing is
        // bracketed by the opening and closing lines.
        if (log.isEnabledFor(Level.DEBUG))
        {
            // Closes the block opened before the loop. Entries from other modules appear between
            // the braces as well, because the loop walks the holder rather than the funcs array.
            log.debug("}"); //$NON-NLS-1$
        }
    }

    /**
     * Runs when the module is unloaded.
     */
    public void release()
    {
        // getServiceOrNull is used so a missing holder is tolerated rather than raising.
        FunctionHolder service =
                (FunctionHolder) ServiceRegistrar.get().getServiceOrNull(
                        com.qualara.ae.asl.compiler.FunctionHolder.class);
        // Removal happens only if a holder is present. Each instance from the array is removed.
        if (service != null)
        {
            // Walks this module's own array, not the holder, so functions that other modules added
            // stay registered. Only the instances that boot passed to addFunction are handed to
            // removeFunction. The holder itself is left registered; only its entries change.
            for (FunctionDef f : funcs)
            {
                // Passes back the exact object boot added, so a holder that matches entries by
                // identity finds it. A freshly constructed instance of the same class might not be
                // treated as the same entry. What happens if this object was never added or has
                // already been removed is decided by removeFunction. If removeFunction throws, the
                // loop stops and every later entry in the array stays in the holder.
                service.removeFunction(f);
            }
        }
    }
}
