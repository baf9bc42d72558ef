/*
 * Holds one set of the seven DAOs for a single session, each bound to this session's own copy of
 * its configuration. The constructor takes the configuration map that DaoMaster fills, clones each
 * entry and gives the clone an identity scope of the requested type. It then builds the DAOs on
 * those clones and registers each under its entity class, so the generic methods of
 * AbstractDaoSession can find the right DAO for an object. clear() empties every scope the
 * constructor set up.
 */
package com.crush.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dorrito.common.data.UserData;
import com.dorrito.common.data.ChapterData;
import com.dorrito.common.data.SectionTable;
import com.dorrito.common.data.ExamTable;
import com.dorrito.common.data.Problemtable2;
import com.dorrito.common.data.OptionTable;
import com.dorrito.common.data.MineProjectData;

import com.crush.greendao.UserDataDao;
import com.crush.greendao.ChapterDataDao;
import com.crush.greendao.SectionTableDao;
import com.crush.greendao.ExamTableDao;
import com.crush.greendao.Problemtable2Dao;
import com.crush.greendao.OptionTableDao;
import com.crush.greendao.MineProjectDataDao;

// Written in the form greenDAO 3.3.0's generator gives; keep it in step with the entity and src/main/sql/gupiao.sql.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configurations; each holds the identity scope that clear() empties.
     */
    private final DaoConfig userDataDaoConfig;
    private final DaoConfig chapterDataDaoConfig;
    private final DaoConfig sectionTableDaoConfig;
    private final DaoConfig examTableDaoConfig;
    private final DaoConfig problemtable2DaoConfig;
    private final DaoConfig optionTableDaoConfig;
    private final DaoConfig mineProjectDataDaoConfig;

    private final UserDataDao userDataDao;
    private final ChapterDataDao chapterDataDao;
    private final SectionTableDao sectionTableDao;
    private final ExamTableDao examTableDao;
    private final Problemtable2Dao problemtable2Dao;
    private final OptionTableDao optionTableDao;
    private final MineProjectDataDao mineProjectDataDao;

    /**
     * The map must contain an entry for each of the seven DAO classes, as DaoMaster's constructor
     * registers them; a missing one makes get return null and the clone call fail.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's map untouched, so initIdentityScope below sets up a scope on
        // this session's copy only.
        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        // With IdentityScopeType.Session a cache of loaded entities is set up for this config;
        // with None it gets no cache.
        userDataDaoConfig.initIdentityScope(type);

        chapterDataDaoConfig = daoConfigMap.get(ChapterDataDao.class).clone();
        chapterDataDaoConfig.initIdentityScope(type);

        sectionTableDaoConfig = daoConfigMap.get(SectionTableDao.class).clone();
        sectionTableDaoConfig.initIdentityScope(type);

        examTableDaoConfig = daoConfigMap.get(ExamTableDao.class).clone();
        examTableDaoConfig.initIdentityScope(type);

        problemtable2DaoConfig = daoConfigMap.get(Problemtable2Dao.class).clone();
        problemtable2DaoConfig.initIdentityScope(type);

        optionTableDaoConfig = daoConfigMap.get(OptionTableDao.class).clone();
        optionTableDaoConfig.initIdentityScope(type);

        mineProjectDataDaoConfig = daoConfigMap.get(MineProjectDataDao.class).clone();
        mineProjectDataDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO takes its config,
        // scope included, when it is constructed.
        userDataDao = new UserDataDao(userDataDaoConfig, this);
        chapterDataDao = new ChapterDataDao(chapterDataDaoConfig, this);
        sectionTableDao = new SectionTableDao(sectionTableDaoConfig, this);
        examTableDao = new ExamTableDao(examTableDaoConfig, this);
        problemtable2Dao = new Problemtable2Dao(problemtable2DaoConfig, this);
        optionTableDao = new OptionTableDao(optionTableDaoConfig, this);
        mineProjectDataDao = new MineProjectDataDao(mineProjectDataDaoConfig, this);

        // Maps each entity class to its DAO, for example ChapterData to chapterDataDao, which
        // generic calls such as insert(Object) look up by the object's class.
        registerDao(UserData.class, userDataDao);
        registerDao(ChapterData.class, chapterDataDao);
        registerDao(SectionTable.class, sectionTableDao);
        registerDao(ExamTable.class, examTableDao);
        registerDao(Problemtable2.class, problemtable2Dao);
        registerDao(OptionTable.class, optionTableDao);
        registerDao(MineProjectData.class, mineProjectDataDao);
    }
    
    /**
     * Drops cached entities from every scope so later loads read from the database again; the DAOs
     * and the rows in the tables are not touched.
     */
    public void clear() {
        userDataDaoConfig.clearIdentityScope();
        chapterDataDaoConfig.clearIdentityScope();
        sectionTableDaoConfig.clearIdentityScope();
        examTableDaoConfig.clearIdentityScope();
        problemtable2DaoConfig.clearIdentityScope();
        optionTableDaoConfig.clearIdentityScope();
        mineProjectDataDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, the same instance on every call for this session.
     */
    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

    public ChapterDataDao getChapterDataDao() {
        return chapterDataDao;
    }

    public SectionTableDao getSectionTableDao() {
        return sectionTableDao;
    }

    public ExamTableDao getExamTableDao() {
        return examTableDao;
    }

    public Problemtable2Dao getProblemtable2Dao() {
        return problemtable2Dao;
    }

    public OptionTableDao getOptionTableDao() {
        return optionTableDao;
    }

    public MineProjectDataDao getMineProjectDataDao() {
        return mineProjectDataDao;
    }

}
